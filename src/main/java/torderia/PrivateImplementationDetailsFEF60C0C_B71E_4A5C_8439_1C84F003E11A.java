/*
 * Holds a block of public static Dictionary_2 slots plus custom serialization for instances of the
 * holder class. Nothing here assigns the slots, so as static fields they start null. writeObject
 * writes the default instance fields, then reports the end of serialization to FormatterServices
 * with this class's Class object, resolving it by name once and caching it in implementationClass.
 * Any failure, including checked exceptions from those calls, leaves through rethrow unchanged.
 */
package torderia;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Runtime.Serialization.FormatterServices;

public class PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A extends system.Object implements Cloneable, ITypeableImplementable
{
	private static Class implementationClass;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * Static fields, every Dictionary_2 slot below included, are not written by
	 * defaultWriteObject, so only instance state reaches the stream before the end event is
	 * raised.
	 */
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream, implementationClass == null ? (implementationClass = Class.forName("torderia.PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A")) : implementationClass);
		}
		catch (Throwable thrown)
		{
			// The throw keyword only satisfies the compiler; rethrow itself throws and never
			// returns a value.
			throw rethrow(thrown);
		}
	}

	public PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A(ITypeable typeable)
	{
		super(typeable);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
		throws T
	{
		// The cast to T is unchecked and erased at run time, so the original throwable escapes as
		// it is; at the call site T is inferred as RuntimeException, which lets writeObject omit a
		// throws clause.
		throw (T) thrown;
	}

	/**
	 * Each name joins a hex tag with an ordinal suffix; tags with several slots, such as 60001f4
	 * with two and 60002da with four, number them from _1.
	 */
	public static Dictionary_2 $$method0x60000f3_1;
	public static Dictionary_2 $$method0x6000106_1;
	public static Dictionary_2 $$method0x600011a_1;
	public static Dictionary_2 $$method0x600014d_1;
	public static Dictionary_2 $$method0x600014e_1;
	public static Dictionary_2 $$method0x600015e_1;
	public static Dictionary_2 $$method0x6000177_1;
	public static Dictionary_2 $$method0x6000189_1;
	public static Dictionary_2 $$method0x6000191_1;
	public static Dictionary_2 $$method0x600019e_1;
	public static Dictionary_2 $$method0x60001a1_1;
	public static Dictionary_2 $$method0x60001a8_1;
	public static Dictionary_2 $$method0x60001a9_1;
	public static Dictionary_2 $$method0x60001af_1;
	public static Dictionary_2 $$method0x60001b9_1;
	public static Dictionary_2 $$method0x60001cd_1;
	public static Dictionary_2 $$method0x60001d4_1;
	public static Dictionary_2 $$method0x60001dd_1;
	public static Dictionary_2 $$method0x60001e3_1;
	public static Dictionary_2 $$method0x60001f4_1;
	public static Dictionary_2 $$method0x60001f4_2;
	public static Dictionary_2 $$method0x60001fa_1;
	public static Dictionary_2 $$method0x6000209_1;
	public static Dictionary_2 $$method0x6000217_1;
	public static Dictionary_2 $$method0x6000232_1;
	public static Dictionary_2 $$method0x6000236_1;
	public static Dictionary_2 $$method0x6000237_1;
	public static Dictionary_2 $$method0x600029c_1;
	public static Dictionary_2 $$method0x60002a1_1;
	public static Dictionary_2 $$method0x60002da_1;
	public static Dictionary_2 $$method0x60002da_2;
	public static Dictionary_2 $$method0x60002da_3;
	public static Dictionary_2 $$method0x60002da_4;
	public static Dictionary_2 $$method0x6000318_1;
	public static Dictionary_2 $$method0x6000322_1;
	public static Dictionary_2 $$method0x6000329_1;
	public static Dictionary_2 $$method0x600034c_1;
	public static Dictionary_2 $$method0x6000350_1;
	public static Dictionary_2 $$method0x600036e_1;
	public static Dictionary_2 $$method0x6000373_1;
	/**
	 * Last of forty-one slots; none has an initializer, so each reads null until code outside this
	 * class assigns it.
	 */
	public static Dictionary_2 $$method0x60003a5_1;
}

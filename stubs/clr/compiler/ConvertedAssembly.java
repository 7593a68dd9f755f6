// Stand-in for the converted .NET runtime: what a converted assembly's <name>Attrib class tells of it.
package clr.compiler;

import system.ClrUInt8Array;
import system.Type;

public abstract class ConvertedAssembly
{
	// One slot per attribute kind; a slot is null where that kind isn't asked for.
	public abstract Object[] GetCustomAttribs(Type type, boolean inherit);

	public abstract String GetSimpleName();

	public abstract String[] GetRefAsmStr();

	public abstract String GetVersionStr();

	public abstract String GetCultureStr();

	public abstract ClrUInt8Array GetPublicKey();
}

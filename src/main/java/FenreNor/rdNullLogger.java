/*
 * Implements IQueryLogger with a LogQuery that discards its sql and description arguments and
 * keeps no state. The nested __Attrib describes the type, its interface and its one method, and
 * _GetType returns that description for exact rdNullLogger instances. writeObject adds the
 * serialization-end event after default serialization.
 */
package FenreNor;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class rdNullLogger extends system.Object implements Cloneable, ITypeableImplementable, IQueryLogger
{

	static public class __Attrib extends TypeInfo implements Cloneable
	{
		static public final __Attrib _INSTANCE = new __Attrib();
		static public final long versionSignature = 1355918497L;
		
		public __Attrib()
		{
		}
		
		public void createTypeData()
		{
			addTypeData("FenreNor.rdNullLogger", "FenreNor", 1048577, null, null, null);
			addBaseType("System.Object");
			// Registers IQueryLogger so this type is described as implementing that interface.
			addInterfaces(new String[] {"FenreNor.IQueryLogger"});
		}
		
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
		}
		
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] {"LogQuery"};
		}
		
		protected MethodData[] createMethodData(String methodName)
		{
			// The name is matched in lowercase only. The entry has a null return slot for the void
			// result, then sql at position 1 and description at position 2.
			if (methodName.equals("logquery"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				methodData[0] = CreateMethodData("LogQuery", "LogQuery", 486, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("sql", "System.String", 1, 0, genericParameterTypes), createParameterInfo("description", "System.String", 2, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 0);
				return methodData;
			}
			else
			{
				return null;
			}
		}
	
	}

	static public final long versionSignature = 1355918497L;
	static public final long serialVersionUID = 13303790L;
	
	private static Class clazz;
	/**
	 * Only the base class is initialised; this class has no instance fields to set.
	 */
	public rdNullLogger(ITypeable substitute)
	{
		super(substitute);
	}
	
	public rdNullLogger()
	{
        
	}
	
	/**
	 * Returns at once without reading either argument, so any input, null included, is accepted.
	 */
	public void LogQuery(String sql, String description)
	{
	}
	
	public Type _GetType() throws ClassNotFoundException
	{
		// The exact class check gives subclasses null, as in GroupDetail.
		if (this.getClass() == (clazz == null ? (clazz = Class.forName("FenreNor.rdNullLogger")) : clazz))
		{
			return __Attrib._INSTANCE;
		}
		return null;
	}
	
	/**
	 * With no instance fields, default serialization writes only the class data before the end
	 * event is sent. Failures are rethrown unwrapped.
	 */
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream, ((clazz == null ? (clazz = Class.forName("FenreNor.rdNullLogger")) : clazz)));
		}
		catch (Throwable thrown)
		{
			throw rethrowUnchecked(thrown);
		}
	}
	
	// Rethrows any throwable without declaring it as a checked exception.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// Throws the original throwable unchanged; the return type exists only so that callers can
		// use it after throw.
		throw (T) thrown;
	}

}

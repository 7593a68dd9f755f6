/*
 * Merges one list into another without adding values the target already holds, and supplies
 * runtime type metadata for the class. Union_1 walks the source with its enumerator, appends each
 * value the target's Contains rejects, and returns how many it added. The nested __Attrib
 * singleton describes the type and its one generic Union method, and _GetType hands that singleton
 * out.
 */
package FenreNor.Utilities;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Type;

public abstract class Lists extends system.Object implements Cloneable, ITypeableImplementable
{
	private static Class listsClass;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * The Class object is resolved by name on the first call and cached in listsClass, so the
	 * declared ClassNotFoundException can only arise then; a subclass instance compares unequal
	 * and gets null.
	 */
	public Type _GetType()
		throws ClassNotFoundException
	{
		// type metadata is only reported for exact instances of this class
		return (listsClass == null ? (listsClass = Class.forName("FenreNor.Utilities.Lists")) : listsClass) == getClass() ? Lists.__Attrib._INSTANCE : null;
	}

	public static int Union_1(List_1 target, List_1 source, MethodInfo methodInfo)
	{
		int count = 0;
		// A null source adds nothing and returns 0.
		if (source == null)
		{
			return count;
		}
		else
		{
			List_1$Enumerator enumerator = source.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
			try
			{
				while (enumerator.MoveNext())
				{
					Object value = enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
					// Membership is tested against target as it grows, so earlier additions from
					// this same pass count: target [1,2] with source [2,3,3] adds 3 once and
					// returns 1.
					if (!target.Contains$Z$List_1$LSystem_Object$$$T$$(value))
					{
						target.Add$V$List_1$LSystem_Object$$$T$$(value);
						count++;
					}
				}
				return count;
			}
			finally
			{
				// Runs whether the loop finishes or throws, so the enumerator is disposed on both
				// paths.
				enumerator.Dispose();
			}
		}
	}

	public Lists(ITypeable typeable)
	{
		super(typeable);
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		/**
		 * Single shared metadata object that _GetType returns.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;

		public void createTypeData()
		{
			addTypeData("FenreNor.Utilities.Lists", "FenreNor", 1048961, null, null, null);
			addBaseType("System.Object");
		}

		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]{"Union"};
		}

		protected MethodData[] createMethodData(String methodName)
		{
			// Any other name yields null; the one descriptor lists an unnamed System.Int32 entry
			// at position 0, matching Union_1's int result, then target and source at positions 1
			// and 2, all typed against the same generic parameter T.
			if (methodName.equals("union"))
			{
				GenericParameterType[] types = {GenericHelper.CreateGenericParameter("T", 0, null, "methodAttr_90_gp", this)};
				return new MethodData[]{TypeInfo.CreateMethodData("Union", "Union_1", 147, 0, null, null, "methodAttr_90_gp", new ParameterInfo[]{createParameterInfo(null, "System.Int32", 0, 0, types), createParameterInfo("target", "System.Collections.Generic.List`1[T]", 1, 0, types), createParameterInfo("source", "System.Collections.Generic.List`1[T]", 2, 0, types)}, types, 2, 0, 0)};
			}
			else
			{
				return null;
			}
		}
	}
}

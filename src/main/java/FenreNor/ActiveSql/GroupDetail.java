/*
 * Holds one SQL group: an alias, a list of FieldDetail column entries, and string filter-ID and
 * command properties. GetJoinKeys merges the join keys of all columns into one list with no
 * duplicates, and GetNextGroupID searches an XML element for the first rdGrp ID that no SqlGroup
 * uses. The nested __Attrib builds the type, constructor, property, field and method descriptions,
 * and gives the attribute arrays that createMethodData links to by name. _GetType returns that one
 * shared description object, and writeObject adds a serialization-end event after default Java
 * serialization.
 */
package FenreNor.ActiveSql;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.CompilerGeneratedAttribute;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class GroupDetail extends system.Object implements Cloneable, ITypeableImplementable
{

	/**
	 * Describes GroupDetail through TypeInfo registration calls; the single _INSTANCE is returned
	 * by _GetType and passed to GenericHelper when list types are resolved.
	 */
	static public class __Attrib extends TypeInfo implements Cloneable
	{
		static public final __Attrib _INSTANCE = new __Attrib();
		static public final long versionSignature = 1355918497L;
		
		public __Attrib()
		{
		}
		
		/**
		 * Filled on first use by any attribute method below and reused after that; Type.GetType
		 * with true throws rather than returning null if the type cannot be loaded.
		 */
		private static Type typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute;
		
		/**
		 * Linked to get_GroupFilterID in createMethodData. The one-element array gets a value only
		 * when the requested type can hold a CompilerGeneratedAttribute, for example that
		 * attribute type itself or a base type of it. Outside emitted code that value is a real
		 * attribute instance; inside emitted code it is a boxed true. For any other requested type
		 * the slot stays null.
		 */
		public Object[] methodAttr_29(Type p_customattr_type, boolean p_from_emitted_code)
		{
			Object[] customattrs = new Object[1];
			if (p_customattr_type.IsAssignableFrom((typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute == null ? (typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute)))
			{
				if (!p_from_emitted_code)
				{
					customattrs[0] = new CompilerGeneratedAttribute();
				}
				else if (p_customattr_type != null)
				{
					customattrs[0] = Boxer.Box(true);
				}
			}
			return customattrs;
		}
		
		/**
		 * Same result as methodAttr_29; createMethodData links it to set_GroupFilterID.
		 */
		public Object[] methodAttr_30(Type p_customattr_type, boolean p_from_emitted_code)
		{
			Object[] customattrs = new Object[1];
			if (p_customattr_type.IsAssignableFrom((typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute == null ? (typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute)))
			{
				if (!p_from_emitted_code)
				{
					customattrs[0] = new CompilerGeneratedAttribute();
				}
				else if (p_customattr_type != null)
				{
					customattrs[0] = Boxer.Box(true);
				}
			}
			return customattrs;
		}
		
		/**
		 * Same result as methodAttr_29; createMethodData links it to get_GroupCommand.
		 */
		public Object[] methodAttr_31(Type p_customattr_type, boolean p_from_emitted_code)
		{
			Object[] customattrs = new Object[1];
			if (p_customattr_type.IsAssignableFrom((typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute == null ? (typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute)))
			{
				if (!p_from_emitted_code)
				{
					customattrs[0] = new CompilerGeneratedAttribute();
				}
				else if (p_customattr_type != null)
				{
					customattrs[0] = Boxer.Box(true);
				}
			}
			return customattrs;
		}
		
		/**
		 * Same result as methodAttr_29; createMethodData links it to set_GroupCommand.
		 */
		public Object[] methodAttr_32(Type p_customattr_type, boolean p_from_emitted_code)
		{
			Object[] customattrs = new Object[1];
			if (p_customattr_type.IsAssignableFrom((typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute == null ? (typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute)))
			{
				if (!p_from_emitted_code)
				{
					customattrs[0] = new CompilerGeneratedAttribute();
				}
				else if (p_customattr_type != null)
				{
					customattrs[0] = Boxer.Box(true);
				}
			}
			return customattrs;
		}
		
		public void createTypeData()
		{
			addTypeData("FenreNor.ActiveSql.GroupDetail", "FenreNor", 1048576, null, null, null);
			addBaseType("System.Object");
		}
		
		/**
		 * A parameter array holding one null slot lists no parameters, because in createMethodData
		 * the first slot describes the return value.
		 */
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
		}
		
		/**
		 * Each property is bound to its getter and setter by method name, and those names must
		 * match the entries in createMethodData.
		 */
		public void createPropertyData()
		{
			addPropertyData("GroupFilterID", "System.String", 0, "get_GroupFilterID", "set_GroupFilterID", null, null);
			addPropertyData("GroupCommand", "System.String", 0, "get_GroupCommand", "set_GroupCommand", null, null);
		}
		
		public void createFieldData()
		{
			addFieldData("GroupAlias", "GroupAlias", "System.String", 6, null);
			// The element type named here matches the string the parameterless constructor
			// resolves for the list.
			addFieldData("ColumnDetails", "ColumnDetails", "System.Collections.Generic.List`1[FenreNor.ActiveSql.FieldDetail]", 6, null);
		}
		
		/**
		 * Returns the same attribute array as the method attribute functions above.
		 */
		public Object[] fieldAttr_15(Type p_customattr_type, boolean p_from_emitted_code)
		{
			Object[] customattrs = new Object[1];
			if (p_customattr_type.IsAssignableFrom((typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute == null ? (typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute)))
			{
				if (!p_from_emitted_code)
				{
					customattrs[0] = new CompilerGeneratedAttribute();
				}
				else if (p_customattr_type != null)
				{
					customattrs[0] = Boxer.Box(true);
				}
			}
			return customattrs;
		}
		
		/**
		 * Returns the same attribute array as fieldAttr_15.
		 */
		public Object[] fieldAttr_16(Type p_customattr_type, boolean p_from_emitted_code)
		{
			Object[] customattrs = new Object[1];
			if (p_customattr_type.IsAssignableFrom((typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute == null ? (typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeof_System_Runtime_CompilerServices_CompilerGeneratedAttribute)))
			{
				if (!p_from_emitted_code)
				{
					customattrs[0] = new CompilerGeneratedAttribute();
				}
				else if (p_customattr_type != null)
				{
					customattrs[0] = Boxer.Box(true);
				}
			}
			return customattrs;
		}
		
		public void createReflectionCache()
		{
			InitReflectionCache(4, 0);
		}
		
		/**
		 * These six names are the ones createMethodData can describe; it is called with them in
		 * lowercase.
		 */
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] {"get_GroupFilterID", "set_GroupFilterID", "get_GroupCommand", "set_GroupCommand", "GetJoinKeys", "GetNextGroupID"};
		}
		
		/**
		 * Names are matched in lowercase only, so "get_groupcommand" finds get_GroupCommand, while
		 * an exact-case "GetJoinKeys" or any unknown name returns null. Each branch builds a
		 * single entry. The first ParameterInfo of the entry describes the return value, and the
		 * named parameters follow with their positions. The string attribute argument names the
		 * methodAttr_ function that supplies that method's attributes.
		 */
		protected MethodData[] createMethodData(String methodName)
		{
			if (methodName.equals("get_groupcommand"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				methodData[0] = CreateMethodData("get_GroupCommand", "get_GroupCommand", 2182, 0, "methodAttr_31", null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 2);
				return methodData;
			}
			else if (methodName.equals("get_groupfilterid"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				methodData[0] = CreateMethodData("get_GroupFilterID", "get_GroupFilterID", 2182, 0, "methodAttr_29", null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 0);
				return methodData;
			}
			else if (methodName.equals("getjoinkeys"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				methodData[0] = CreateMethodData("GetJoinKeys", "GetJoinKeys", 134, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Collections.Generic.List`1[System.String]", 0, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 4);
				return methodData;
			}
			else if (methodName.equals("getnextgroupid"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				// The static method returns a string and takes eleDataLayer at position 1.
				methodData[0] = CreateMethodData("GetNextGroupID", "GetNextGroupID", 150, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, genericParameterTypes), createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 5);
				return methodData;
			}
			else if (methodName.equals("set_groupcommand"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				// Setters return nothing, so the return slot is null and "value" sits at position
				// 1.
				methodData[0] = CreateMethodData("set_GroupCommand", "set_GroupCommand", 2179, 0, "methodAttr_32", null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 3);
				return methodData;
			}
			else if (methodName.equals("set_groupfilterid"))
			{
				MethodData[] methodData = new MethodData[1];
				GenericParameterType[] genericParameterTypes = null;
				methodData[0] = CreateMethodData("set_GroupFilterID", "set_GroupFilterID", 2179, 0, "methodAttr_30", null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, genericParameterTypes)}, genericParameterTypes, 0, 0, 1);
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
	
	/**
	 * The parameterless constructor sets this to ""; the substitute constructor leaves it null.
	 */
	public String GroupAlias;
	/**
	 * Holds FieldDetail items. GetJoinKeys returns null when this field is null.
	 */
	public List_1 ColumnDetails;
	private String groupFilterId;
	private String groupCommand;
	
	private static Class clazz;
	/**
	 * Only the base class is initialised here, so every field keeps the Java default of null,
	 * unlike the parameterless constructor.
	 */
	public GroupDetail(ITypeable substitute)
	{
		super(substitute);
	}
	
	public Type _GetType() throws ClassNotFoundException
	{
		// The class object is cached in clazz on first use. The comparison is exact, so a subclass
		// instance gets null here rather than GroupDetail's description.
		if (this.getClass() == (clazz == null ? (clazz = Class.forName("FenreNor.ActiveSql.GroupDetail")) : clazz))
		{
			return __Attrib._INSTANCE;
		}
		return null;
	}
	
	public GroupDetail()
	{
		this.GroupAlias = "";
		// The list type is resolved through the shared description object before the list is
		// created.
		this.ColumnDetails = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[FenreNor.ActiveSql.FieldDetail]", __Attrib._INSTANCE, 0));
		this.groupFilterId = null;
		this.groupCommand = null;
	}
	
	public final String get_GroupFilterID()
	{
		return this.groupFilterId;
	}
	
	public final void set_GroupFilterID(String value)
	{
		this.groupFilterId = value;
	}
	
	public final String get_GroupCommand()
	{
		return this.groupCommand;
	}
	
	public final void set_GroupCommand(String value)
	{
		this.groupCommand = value;
	}
	
	/**
	 * Walks every FieldDetail whose HasJoinKeys is true and appends each of its JoinKeys not yet
	 * collected, keeping the order in which keys are first seen. For example, columns with keys
	 * [A, B] and [B, C] give [A, B, C]. With no such columns the result is an empty list. Contains
	 * is a linear search, so the work grows with the square of the number of distinct keys.
	 */
	public final List_1 GetJoinKeys()
	{
		if (this.ColumnDetails == null)
		{
			return null;
		}
		List_1 joinKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 3));
		List_1$Enumerator columnEnumerator = this.ColumnDetails.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
		// The finally block disposes the outer enumerator even when a cast or the inner loop
		// throws.
		try
		{
			while (columnEnumerator.MoveNext())
			{
				// An item that is not a FieldDetail fails this cast and ends the method with an
				// exception.
				FieldDetail detail = (FieldDetail) columnEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
				if (detail.get_HasJoinKeys())
				{
					List_1$Enumerator keyEnumerator = detail.JoinKeys.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
					try
					{
						while (keyEnumerator.MoveNext())
						{
							String joinKey = StringStaticWrapper.StringCastClass(keyEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$());
							// Keys already present are skipped, so a key repeated across columns
							// or within one column appears only once.
							if (!joinKeys.Contains$Z$List_1$LSystem_Object$$$T$$(joinKey))
							{
								joinKeys.Add$V$List_1$LSystem_Object$$$T$$(joinKey);
							}
						}
					}
					finally
					{
						// The inner enumerator is disposed before the outer loop moves on.
						keyEnumerator.Dispose();
					}
				}
			}
			return joinKeys;
		}
		finally
		{
			columnEnumerator.Dispose();
		}
	}
	
	// Returns the first rdGrpN ID not yet used by a SqlGroup in the given data layer.
	public static String GetNextGroupID(XmlElement eleDataLayer)
	{
		// Counting starts at 0 and returns the first free number, gaps included. If rdGrp0 and
		// rdGrp2 exist, the result is rdGrp1; if only rdGrp0 and rdGrp1 exist, it is rdGrp2. The
		// loop ends only when a free ID is found.
		int idx = 0;
		do
		{
			String nextGroupId = StringStaticWrapper.Format("rdGrp{0}", Boxer.Box(idx));
			// The ".//" path searches every descendant of eleDataLayer, at any depth, for an exact
			// ID match.
			String xpath = StringStaticWrapper.Format(".//SqlGroup[@ID='{0}']", nextGroupId);
			if (eleDataLayer.SelectSingleNode(xpath) == null)
			{
				return nextGroupId;
			}
			idx++;
		}
		while (true);
		
	}
	
	/**
	 * Default serialization writes the four instance fields, and then FormatterServices is told
	 * that serialization has finished. Any failure, including a checked IOException, reaches the
	 * caller unwrapped.
	 */
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream, ((clazz == null ? (clazz = Class.forName("FenreNor.ActiveSql.GroupDetail")) : clazz)));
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
		// The cast to T is unchecked, so the original throwable is thrown unchanged. The
		// RuntimeException return type lets the caller write "throw rethrowUnchecked(...)" so that
		// the branch ends there.
		throw (T) thrown;
	}

}

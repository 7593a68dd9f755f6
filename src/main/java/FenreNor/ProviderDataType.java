/*
 * A mutable record holding three strings and an int, with a get_/set_ accessor pair for each,
 * paired with a nested descriptor (__Attrib) that reports the class to a reflection layer. The
 * descriptor supplies the type name and base type, a constructor entry, four properties,
 * per-method metadata looked up by lower-case name, and attribute queries that report
 * CompilerGeneratedAttribute. _GetType hands out that descriptor's single shared instance. Custom
 * serialization writes the default fields and then raises an end-of-serialization event. Class and
 * Type objects are looked up by name on first use and cached in static fields.
 */
package FenreNor;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.CompilerGeneratedAttribute;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class ProviderDataType extends system.Object implements Cloneable, ITypeableImplementable
{
	/**
	 * Cached Class for this type, shared by _GetType and writeObject; it stays null until one of
	 * them first loads it by name, and concurrent first calls may each do the lookup before
	 * storing the result.
	 */
	private static Class providerDataTypeClass;
	public Type _GetType() throws ClassNotFoundException
	{
		// Returns the shared descriptor only when the runtime class is exactly ProviderDataType;
		// for an instance of a subclass the comparison fails and null is returned unless the
		// subclass overrides this method.
		return (providerDataTypeClass == null ? providerDataTypeClass = Class.forName("FenreNor.ProviderDataType") : providerDataTypeClass) != this.getClass() ? null : __Attrib._INSTANCE;
	}
    
    /**
     * Holds whatever set_ProviderDbType last stored, including null; the three string fields start
     * as null.
     */
    private String providerDbType;
    private String typeName;
    private String dataTypeName;
    
    /**
     * Stored as a plain int with no range check, while the descriptor declares the matching
     * property as System.Data.OleDb.OleDbType.
     */
    private int oleDbType;
    
    /**
     * Unlike the ITypeable constructor below, this one ends with oleDbType set to a non-zero
     * starting value.
     */
    public ProviderDataType()
    {
        this.providerDbType = null;
        this.typeName = null;
        this.dataTypeName = null;
        oleDbType = 0;
        // Runs after the zeroing above, so a fresh instance reports 13 from get_OleDbType, not 0;
        // the setter is final, so no subclass can change this step.
        this.set_OleDbType(13);
    }
    
    public final String get_ProviderDbType()
    {
        return providerDbType;
    }
    
    /**
     * Accepts any value, including null or an empty string, without validation; the same holds for
     * the other setters.
     */
    public final void set_ProviderDbType(String value)
    {
        this.providerDbType = value;
    }
    
    public final String get_TypeName()
    {
        return typeName;
    }
    
    public final void set_TypeName(String value)
    {
        this.typeName = value;
    }
    
    public final String get_DataTypeName()
    {
        return dataTypeName;
    }
    
    public final void set_DataTypeName(String value)
    {
        this.dataTypeName = value;
    }
    
    public final int get_OleDbType()
    {
        return oleDbType;
    }
    
    /**
     * Any int is stored unchanged, including negative values.
     */
    public final void set_OleDbType(int value)
    {
        this.oleDbType = value;
    }
    /**
     * Java serialization compares this value when reading a stream, so changing it makes
     * previously written streams unreadable by this class.
     */
    public static final long serialVersionUID = 13303790L; 
	/**
	 * The same number is repeated as __Attrib.versionSignature.
	 */
	public static final long versionSignature = 1355918497L; 
	
	/**
	 * Serialization hook invoked by ObjectOutputStream; the default field write happens first, so
	 * the event below fires only after all four fields are already in the stream.
	 */
	private void writeObject(ObjectOutputStream out)  
		{ 
			try 
			{ 
				out.defaultWriteObject(); 
				// Passes the instance, the stream and this class to the event, loading the class
				// by name if the cache is still empty.
				FormatterServices.EndSerializationEvent(this, out, (providerDataTypeClass == null) ? providerDataTypeClass = Class.forName("FenreNor.ProviderDataType") : providerDataTypeClass); 
			} 
			catch(Throwable t) 
			{ 
				// Checked exceptions such as IOException or ClassNotFoundException pass up
				// unwrapped; rethrow never returns, and the throw keyword only gives this branch
				// an ending.
				throw rethrow(t);
			} 
		} 
	  
    /**
     * Hands the ITypeable to the base constructor and sets no fields, so an instance built this
     * way has null strings and oleDbType 0, unlike one from the no-argument constructor.
     */
    public ProviderDataType(ITypeable t) { super(t); } 

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so no check occurs and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
            
        /**
         * Describes ProviderDataType by method, property and type name strings, so renaming any
         * Java accessor also requires updating those strings here.
         */
        public static class __Attrib extends TypeInfo implements Cloneable
        
        {
            /**
             * The one instance returned by _GetType.
             */
            public static final __Attrib _INSTANCE = new __Attrib();
        
            public static final long versionSignature = 1355918497L; 
            
                /**
                 * Lists the eight accessors in getter/setter pairs; each name's position in this
                 * array equals the final argument passed for that method in createMethodData.
                 */
                protected String[] GetNonPrivateMethodsNames()
                {
			  		return new String[] {"get_ProviderDbType", "set_ProviderDbType", "get_TypeName", "set_TypeName", "get_DataTypeName", "set_DataTypeName", "get_OleDbType", "set_OleDbType"};
                }
                /**
                 * Cached Type for CompilerGeneratedAttribute, shared by every methodAttr_ and
                 * fieldAttr_ method; it is resolved with the throw flag set, so a failed lookup
                 * raises an exception instead of caching null.
                 */
                private static Type compilerGeneratedAttributeType;
                /**
                 * Answers an attribute query for get_ProviderDbType with a one-slot array. The
                 * slot stays null unless attributeType is assignable from
                 * CompilerGeneratedAttribute, as for System.Attribute. On a match it holds a new
                 * attribute instance when checkInheritance is false, or boxed true when it is
                 * true.
                 */
                public Object[] methodAttr_54(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by set_ProviderDbType's metadata.
                 */
                public Object[] methodAttr_55(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by get_TypeName's metadata.
                 */
                public Object[] methodAttr_56(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by set_TypeName's metadata.
                 */
                public Object[] methodAttr_57(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by get_DataTypeName's metadata.
                 */
                public Object[] methodAttr_58(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by set_DataTypeName's metadata.
                 */
                public Object[] methodAttr_59(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by get_OleDbType's metadata.
                 */
                public Object[] methodAttr_60(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same query logic, referenced by set_OleDbType's metadata.
                 */
                public Object[] methodAttr_61(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Matches only the all-lower-case form of a name, so "get_TypeName" gets null
                 * while "get_typename" gets a one-element array; a null methodName throws on the
                 * first equals call.
                 */
                protected MethodData[] createMethodData(String methodName)
                {
                        if (methodName.equals("get_datatypename"))
                        {
                                // Getters pass a single parameter entry with a null name, the
                                // value's type name and position 0, and name their attribute
                                // method by string.
                                return new MethodData[] {TypeInfo.CreateMethodData("get_DataTypeName", "get_DataTypeName", 2182, 0, "methodAttr_58", null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 4)};
                        }
                        if (methodName.equals("get_oledbtype"))
                        {
                                // The type name given here is the OleDb enum, even though the Java
                                // getter returns int.
                                return new MethodData[] {TypeInfo.CreateMethodData("get_OleDbType", "get_OleDbType", 2182, 0, "methodAttr_60", null, "", new ParameterInfo[] {createParameterInfo(null, "System.Data.OleDb.OleDbType", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 6)};
                        }
                        if (methodName.equals("get_providerdbtype"))
                        {
                                return new MethodData[] {TypeInfo.CreateMethodData("get_ProviderDbType", "get_ProviderDbType", 2182, 0, "methodAttr_54", null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 0)};
                        }
                        if (methodName.equals("get_typename"))
                        {
                                return new MethodData[] {TypeInfo.CreateMethodData("get_TypeName", "get_TypeName", 2182, 0, "methodAttr_56", null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 2)};
                        }
                        if (methodName.equals("set_datatypename"))
                        {
                                // Setters pass a two-slot array with null at slot 0 and the
                                // "value" entry at position 1, unlike the one-slot arrays used for
                                // getters.
                                return new MethodData[] {TypeInfo.CreateMethodData("set_DataTypeName", "set_DataTypeName", 2182, 0, "methodAttr_59", null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 5)};
                        }
                        if (methodName.equals("set_oledbtype"))
                        {
                                return new MethodData[] {TypeInfo.CreateMethodData("set_OleDbType", "set_OleDbType", 2182, 0, "methodAttr_61", null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.Data.OleDb.OleDbType", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 7)};
                        }
                        if (methodName.equals("set_providerdbtype"))
                        {
                                return new MethodData[] {TypeInfo.CreateMethodData("set_ProviderDbType", "set_ProviderDbType", 2182, 0, "methodAttr_55", null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 1)};
                        }
                        if (methodName.equals("set_typename"))
                        {
                                return new MethodData[] {TypeInfo.CreateMethodData("set_TypeName", "set_TypeName", 2182, 0, "methodAttr_57", null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 3)};
                        }
                        // Reached for any name not listed above, including correctly cased
                        // accessor names.
                        return null;
                }
                public void createTypeData()
                {
                        // Registers the type's full name and namespace with the flags value given;
                        // the base type is added as a separate step after this.
                        addTypeData("FenreNor.ProviderDataType", "FenreNor", 1048577 , null, null, null);
			addBaseType("System.Object");
                }
                public void createConstructorData()
                {
                        // Registers a single constructor entry; the ITypeable constructor gets no
                        // separate entry here.
                        addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
                }
                public void createPropertyData()
                {
                        // Each property names its getter and setter by string; these must match
                        // the names used in createMethodData and GetNonPrivateMethodsNames,
                        // because lookup is by name.
                        addPropertyData("ProviderDbType", "System.String", 0 , "get_ProviderDbType", "set_ProviderDbType", null, null);
                        addPropertyData("TypeName", "System.String", 0 , "get_TypeName", "set_TypeName", null, null);
                        addPropertyData("DataTypeName", "System.String", 0 , "get_DataTypeName", "set_DataTypeName", null, null);
                        // Declares OleDbType with the enum type name, while the backing Java field
                        // is an int.
                        addPropertyData("OleDbType", "System.Data.OleDb.OleDbType", 0 , "get_OleDbType", "set_OleDbType", null, null);
                }
                /**
                 * Field attribute query with the same logic as the methodAttr_ methods: a one-slot
                 * array that stays null unless attributeType is assignable from
                 * CompilerGeneratedAttribute.
                 */
                public Object[] fieldAttr_25(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same field attribute logic as fieldAttr_25.
                 */
                public Object[] fieldAttr_26(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same field attribute logic as fieldAttr_25.
                 */
                public Object[] fieldAttr_27(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
                /**
                 * Same field attribute logic as fieldAttr_25; the four fieldAttr_ methods differ
                 * only in name.
                 */
                public Object[] fieldAttr_28(Type attributeType, boolean checkInheritance)
                {
                	Object[] result = new Object[1];
                	if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true) : compilerGeneratedAttributeType))
                	{
                		if (! checkInheritance)
                			result[0] = new CompilerGeneratedAttribute();
                		else if (attributeType != null)
                			result[0] = clr.compiler.Boxer.Box(true);
                	}
                	return result;
                }
        }
}

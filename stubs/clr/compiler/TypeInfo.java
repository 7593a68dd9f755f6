// Stand-in for the converted .NET runtime: the base of each converted class's __Attrib, a Type that describes that class. The create* hooks
// run the first time the type is read, and it keeps what their add* calls pass.
package clr.compiler;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import system.GenericParameterType;
import system.Reflection.Assembly;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Type;

public abstract class TypeInfo extends Type
{
	private boolean described;
	private String assemblyName;
	private String baseTypeName;
	private final List<PropertyInfo> properties = new ArrayList<>();
	private Type[] reflectionCache;

	protected TypeInfo()
	{
		javaClass = getClass().getEnclosingClass();
	}

	private synchronized void Describe()
	{
		if (described)
			return;
		described = true;
		createTypeData();
		createConstructorData();
		createPropertyData();
		createFieldData();
		createReflectionCache();
	}

	public void createTypeData()
	{
	}

	public void createConstructorData()
	{
	}

	public void createPropertyData()
	{
	}

	public void createFieldData()
	{
	}

	public void createReflectionCache()
	{
	}

	protected String[] GetNonPrivateMethodsNames()
	{
		return new String[0];
	}

	// Takes the lower-cased method name; null when the type has no such method.
	protected MethodData[] createMethodData(String methodName)
	{
		return null;
	}

	protected void addTypeData(String fullName, String assemblyName, int attributes, String attributesMethod, String declaringType, GenericParameterType[] genericParameters)
	{
		this.fullName = fullName;
		this.assemblyName = assemblyName;
	}

	protected void addBaseType(String name)
	{
		baseTypeName = name;
	}

	// Interfaces, constructors and fields are not read through this stand-in.
	protected void addInterfaces(String[] names)
	{
	}

	protected void addConstructorData(String name, int attributes, int callingConvention, String attributesMethod, String declaringType, ParameterInfo[] parameters, GenericParameterType[] genericParameters)
	{
	}

	protected void addFieldData(String name, String javaName, String typeName, int attributes, String attributesMethod)
	{
	}

	protected void addPropertyData(String name, String typeName, int attributes, String getter, String setter, String attributesMethod, ParameterInfo[] indexParameters)
	{
		properties.add(new PropertyInfo(name, typeName));
	}

	protected void InitReflectionCache(int typeCount, int methodCount)
	{
		reflectionCache = new Type[typeCount];
	}

	protected ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericParameters)
	{
		return new ParameterInfo(name, typeName);
	}

	public static MethodData CreateMethodData(String name, String javaName, int attributes, int callingConvention, String attributesMethod, String returnAttributesMethod, String genericAttributesMethod, ParameterInfo[] parameters, GenericParameterType[] genericParameters, int genericCount, int overloadIndex, int index)
	{
		return new MethodData(attributesMethod, parameters);
	}

	Type ResolvableType(String name, int index)
	{
		Describe();
		if (reflectionCache == null)
			return Type.GetType(name, true);
		return reflectionCache[index] != null ? reflectionCache[index] : (reflectionCache[index] = Type.GetType(name, true));
	}

	public String get_FullName()
	{
		Describe();
		return fullName;
	}

	public Type get_BaseType()
	{
		Describe();
		return baseTypeName == null ? null : Type.GetType(baseTypeName, true);
	}

	// The assembly is the converted one named by addTypeData: class <name>Attrib, field _INSTANCE.
	public Assembly get_Assembly()
	{
		Describe();
		try
		{
			return (Assembly) Class.forName(assemblyName + "Attrib").getField("_INSTANCE").get(null);
		}
		catch (ReflectiveOperationException missing)
		{
			throw new IllegalStateException("No converted assembly " + assemblyName, missing);
		}
	}

	public PropertyInfo[] GetProperties()
	{
		Describe();
		return properties.toArray(new PropertyInfo[0]);
	}

	// A non-private method by its exact name, or null.
	public MethodInfo GetMethod(String name)
	{
		if (!Arrays.asList(GetNonPrivateMethodsNames()).contains(name))
			return null;
		MethodData[] methods = createMethodData(name.toLowerCase(Locale.ROOT));
		return methods == null ? null : new MethodInfo(methods[0], this);
	}

	// Runs the named attribute callback, such as methodAttr_54, and drops its empty slots. Whatever inherit is, the callback is asked
	// for the attributes (false), not whether one is there (true).
	public Object[] GetCustomAttributes(String attributesMethod, Type attributeType, boolean inherit)
	{
		if (attributesMethod == null)
			return new Object[0];
		try
		{
			Object[] found = (Object[]) getClass().getMethod(attributesMethod, Type.class, boolean.class).invoke(this, attributeType, false);
			return Arrays.stream(found).filter(a -> a != null).toArray();
		}
		catch (InvocationTargetException failure)
		{
			throw new IllegalStateException(failure.getCause());
		}
		catch (ReflectiveOperationException missing)
		{
			throw new IllegalStateException(missing);
		}
	}
}

// Stand-in for the converted .NET runtime: System.Reflection.MethodInfo, read from a converted __Attrib's MethodData.
package system.Reflection;

import java.util.Arrays;

import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.Type;

public class MethodInfo extends system.Object
{
	private final MethodData data;
	private final TypeInfo declaringType;
	private final Type[] genericArguments;

	public MethodInfo(MethodData data, TypeInfo declaringType, Type[] genericArguments)
	{
		this.data = data;
		this.declaringType = declaringType;
		this.genericArguments = genericArguments;
	}

	// Slot 0 of the data is the return value, so the parameters start at slot 1.
	public ParameterInfo[] GetParameters()
	{
		return Arrays.copyOfRange(data.Parameters, 1, data.Parameters.length);
	}

	public java.lang.Object[] GetCustomAttributes(Type attributeType, boolean inherit)
	{
		return declaringType.GetCustomAttributes(data.AttributesMethod, attributeType, inherit);
	}

	// The method's generic parameters, or the types that an instantiation gave them.
	public Type[] GetGenericArguments()
	{
		return genericArguments != null ? genericArguments : data.GenericParameters != null ? data.GenericParameters : new Type[0];
	}

	public MethodInfo GetGenericMethodDefinition()
	{
		return new MethodInfo(data, declaringType, null);
	}

	public MethodInfo MakeGenericMethod(Type[] typeArguments)
	{
		return new MethodInfo(data, declaringType, typeArguments);
	}
}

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

	public MethodInfo(MethodData data, TypeInfo declaringType)
	{
		this.data = data;
		this.declaringType = declaringType;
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

	// Nothing here reads the type arguments, so an instantiation describes the same method.
	public MethodInfo MakeGenericMethod(Type[] typeArguments)
	{
		return this;
	}
}

// Stand-in for the converted .NET runtime: resolves the generic types that the converted code names.
package clr.compiler;

import system.GenericParameterType;
import system.Type;

public final class GenericHelper
{
	public static GenericParameterType CreateGenericParameter(String name, int position, String constraints, String attributesMethod, TypeInfo declaringType)
	{
		return new GenericParameterType(name);
	}

	public static Type GetResolvableType(String name, TypeInfo declaringType, int cacheIndex)
	{
		return declaringType.ResolvableType(name, cacheIndex);
	}
}

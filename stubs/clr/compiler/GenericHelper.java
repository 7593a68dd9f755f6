// Stand-in for the converted .NET runtime: resolves the generic types that the converted code names.
package clr.compiler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.ClrInt32;
import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Type;

public final class GenericHelper
{
	// A type argument without a namespace, such as T in List`1[T], is a generic parameter.
	private static final Pattern PARAMETER = Pattern.compile("(?<=^|[\\[,])\\w+(?=$|[\\],])");

	public static GenericParameterType CreateGenericParameter(String name, int position, String constraints, String attributesMethod, TypeInfo declaringType)
	{
		return new GenericParameterType(name);
	}

	public static Type GetResolvableType(String name, TypeInfo declaringType, int cacheIndex)
	{
		return declaringType.ResolvableType(name, cacheIndex);
	}

	/**
	 * Resolves a name that holds a method's generic parameters, such as T or List`1[T]: each one
	 * takes the type that the instantiation the method is gives it, or System.Object without one.
	 */
	public static Type GetType(String name, MethodInfo method, int cacheIndex)
	{
		Type[] parameters = method == null ? new Type[0] : method.GetGenericMethodDefinition().GetGenericArguments();
		Type[] arguments = method == null ? new Type[0] : method.GetGenericArguments();
		Matcher parameter = PARAMETER.matcher(name);
		StringBuffer resolved = new StringBuffer();
		while (parameter.find())
		{
			String argument = "System.Object";
			for (int i = 0; i < parameters.length; i++)
				if (parameters[i].get_FullName().equals(parameter.group()) && !(arguments[i] instanceof GenericParameterType))
					argument = arguments[i].get_FullName();
			parameter.appendReplacement(resolved, Matcher.quoteReplacement(argument));
		}
		parameter.appendTail(resolved);
		return Type.GetType(resolved.toString(), true);
	}

	// default(T): zero or false for the value types here, null for the rest.
	public static Object GetDefault(Type type)
	{
		if (type.get_FullName().equals("System.Int32"))
			return new ClrInt32(0);
		return type.get_FullName().equals("System.Boolean") ? Boolean.FALSE : null;
	}
}

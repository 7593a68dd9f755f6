// Stand-in for the converted .NET runtime: System.Type. A .NET type name maps to its Java class: System.X is system.X, List`1 is List_1,
// a nested + is $; a converted class answers with its own __Attrib.
package system;

import java.util.Map;

import system.Reflection.Assembly;

public class Type extends Object
{
	private static final Map<String, Class<?>> CORE = Map.of("System.Object", java.lang.Object.class, "System.String", String.class, "System.Int32", ClrInt32.class, "System.Boolean", Boolean.class);

	protected String fullName;
	protected Class<?> javaClass;

	protected Type()
	{
	}

	public Type(String fullName, Class<?> javaClass)
	{
		this.fullName = fullName;
		this.javaClass = javaClass;
	}

	public static Type GetType(String name, boolean throwOnError)
	{
		Class<?> found = CORE.get(name);
		String javaName = name.replaceFirst("^System\\.", "system.").replaceFirst("\\[.*", "").replace('`', '_').replace('+', '$');
		try
		{
			if (found == null)
				found = Class.forName(javaName);
			return (Type) Class.forName(found.getName() + "$__Attrib").getField("_INSTANCE").get(null);
		}
		catch (ReflectiveOperationException notDescribed)
		{
			// A System name with no class here still names a type.
			if (found != null || name.startsWith("System."))
				return new Type(name, found);
			if (throwOnError)
				throw new RuntimeException("Could not load type '" + name + "'.", notDescribed);
			return null;
		}
	}

	public String get_FullName()
	{
		return fullName;
	}

	// Only a converted type describes its base type and assembly.
	public Type get_BaseType()
	{
		return null;
	}

	public Assembly get_Assembly()
	{
		return null;
	}

	public boolean IsAssignableFrom(Type other)
	{
		return other != null && javaClass != null && other.javaClass != null && javaClass.isAssignableFrom(other.javaClass);
	}
}

// Stand-in for the converted .NET runtime: System.Reflection.PropertyInfo.
package system.Reflection;

import system.Type;

public class PropertyInfo extends system.Object
{
	private final ParameterInfo value;

	public PropertyInfo(String name, String typeName)
	{
		this.value = new ParameterInfo(name, typeName);
	}

	public String get_Name()
	{
		return value.get_Name();
	}

	/**
	 * Unlike .NET, a type with no class here comes back as a Type holding only its name.
	 */
	public Type get_PropertyType()
	{
		return value.get_ParameterType();
	}
}

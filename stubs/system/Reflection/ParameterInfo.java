// Stand-in for the converted .NET runtime: System.Reflection.ParameterInfo.
package system.Reflection;

import system.Type;

public class ParameterInfo extends system.Object
{
	private final String name;
	private final String typeName;

	public ParameterInfo(String name, String typeName)
	{
		this.name = name;
		this.typeName = typeName;
	}

	public String get_Name()
	{
		return name;
	}

	// A type this stand-in has no class for keeps its name alone.
	public Type get_ParameterType()
	{
		Type type = Type.GetType(typeName, false);
		return type != null ? type : new Type(typeName, null);
	}
}

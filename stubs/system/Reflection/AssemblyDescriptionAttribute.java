// Stand-in for the converted .NET runtime: System.Reflection.AssemblyDescriptionAttribute.
package system.Reflection;

public final class AssemblyDescriptionAttribute extends system.Attribute
{
	public AssemblyDescriptionAttribute(String value)
	{
	}
}

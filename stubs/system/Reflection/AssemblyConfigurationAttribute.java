// Stand-in for the converted .NET runtime: System.Reflection.AssemblyConfigurationAttribute.
package system.Reflection;

public final class AssemblyConfigurationAttribute extends system.Attribute
{
	public AssemblyConfigurationAttribute(String value)
	{
	}
}

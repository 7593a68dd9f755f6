// Stand-in for the converted .NET runtime: System.Reflection.AssemblyCompanyAttribute.
package system.Reflection;

public final class AssemblyCompanyAttribute extends system.Attribute
{
	public AssemblyCompanyAttribute(String value)
	{
	}
}

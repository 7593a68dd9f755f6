// Stand-in for the converted .NET runtime: System.Reflection.AssemblyProductAttribute.
package system.Reflection;

public final class AssemblyProductAttribute extends system.Attribute
{
	public AssemblyProductAttribute(String value)
	{
	}
}

// Stand-in for the converted .NET runtime: System.Reflection.AssemblyTitleAttribute.
package system.Reflection;

public final class AssemblyTitleAttribute extends system.Attribute
{
	private final String value;

	public AssemblyTitleAttribute(String value)
	{
		this.value = value;
	}

	public String get_Title()
	{
		return value;
	}
}

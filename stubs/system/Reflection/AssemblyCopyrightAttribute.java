// Stand-in for the converted .NET runtime: System.Reflection.AssemblyCopyrightAttribute.
package system.Reflection;

public final class AssemblyCopyrightAttribute extends system.Attribute
{
	public AssemblyCopyrightAttribute(String value)
	{
	}
}

// Stand-in for the converted .NET runtime: System.Reflection.AssemblyTrademarkAttribute.
package system.Reflection;

public final class AssemblyTrademarkAttribute extends system.Attribute
{
	public AssemblyTrademarkAttribute(String value)
	{
	}
}

// Stand-in for the converted .NET runtime: System.Runtime.InteropServices.GuidAttribute.
package system.Runtime.InteropServices;

public final class GuidAttribute extends system.Attribute
{
	public GuidAttribute(String value)
	{
	}
}

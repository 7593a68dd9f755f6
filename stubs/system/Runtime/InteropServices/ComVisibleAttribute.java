// Stand-in for the converted .NET runtime: System.Runtime.InteropServices.ComVisibleAttribute.
package system.Runtime.InteropServices;

public final class ComVisibleAttribute extends system.Attribute
{
	public ComVisibleAttribute(boolean value)
	{
	}
}

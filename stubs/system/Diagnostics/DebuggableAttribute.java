// Stand-in for the converted .NET runtime: System.Diagnostics.DebuggableAttribute.
package system.Diagnostics;

public final class DebuggableAttribute extends system.Attribute
{
	public DebuggableAttribute(int value)
	{
	}
}

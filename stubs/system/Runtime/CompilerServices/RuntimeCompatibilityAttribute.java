// Stand-in for the converted .NET runtime: System.Runtime.CompilerServices.RuntimeCompatibilityAttribute.
package system.Runtime.CompilerServices;

public final class RuntimeCompatibilityAttribute extends system.Attribute
{
	private boolean wrapNonExceptionThrows;

	public void set_WrapNonExceptionThrows(boolean value)
	{
		wrapNonExceptionThrows = value;
	}
}

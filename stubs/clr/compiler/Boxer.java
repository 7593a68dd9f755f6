// Stand-in for the converted .NET runtime: boxes value types.
package clr.compiler;

import system.ClrInt32;

public final class Boxer
{
	public static ClrInt32 Box(int value)
	{
		return new ClrInt32(value);
	}

	public static Boolean Box(boolean value)
	{
		return value;
	}
}

// Stand-in for the converted .NET runtime: creates the arrays of the converted code.
package clr.compiler;

import system.ClrUInt8Array;

public final class ArraysOps
{
	public static ClrUInt8Array CreateUInt8Array(int length)
	{
		return new ClrUInt8Array(length);
	}
}

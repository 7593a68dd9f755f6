// Stand-in for the converted .NET runtime: System.Math, the members the converted code calls.
package system;

public final class Math
{
	public static int Max$I$Math$II$(int left, int right)
	{
		return java.lang.Math.max(left, right);
	}
}

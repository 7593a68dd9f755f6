// Stand-in for the converted .NET runtime: static forms of System.Object's instance methods.
package clr.System;

public final class ObjectStaticWrapper
{
	public static String toString(Object value)
	{
		return value.toString();
	}
}

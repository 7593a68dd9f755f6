// Stand-in for the converted .NET runtime: creates and throws System.Exception.
package clr.System;

public final class ExceptionStaticWrapper
{
	public static RuntimeException ExceptionCtor(String message)
	{
		return new RuntimeException(message);
	}

	// The converted code writes "throw SetThrowed(e)"; the exception is returned unchanged.
	public static RuntimeException SetThrowed(RuntimeException thrown)
	{
		return thrown;
	}
}

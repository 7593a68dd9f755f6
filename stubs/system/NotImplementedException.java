// Stand-in for the converted .NET runtime: System.NotImplementedException.
package system;

public class NotImplementedException extends RuntimeException
{
	public NotImplementedException()
	{
		super("The method or operation is not implemented.");
	}
}

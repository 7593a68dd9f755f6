// Stand-in for the converted .NET runtime: System.IDisposable.
package system;

public interface IDisposable
{
	void Dispose();
}

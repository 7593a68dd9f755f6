// Stand-in for the converted .NET runtime: read access to a boxed System.Int32.
package system;

public interface IClrInt
{
	int getValue();
}

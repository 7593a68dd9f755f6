// Stand-in for the converted .NET runtime: a ref or out argument of a reference type.
package system;

public final class ObjectRefWrapper
{
	private java.lang.Object value;

	public java.lang.Object getValue()
	{
		return value;
	}

	public void setValue(java.lang.Object value)
	{
		this.value = value;
	}
}

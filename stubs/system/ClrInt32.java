// Stand-in for the converted .NET runtime: a boxed System.Int32. It is mutable, so that a ValueTypeRefWrapper can write an out value into it.
package system;

public final class ClrInt32 extends Object implements IClrInt
{
	private int value;

	public ClrInt32(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	void setValue(int value)
	{
		this.value = value;
	}

	public boolean equals(java.lang.Object other)
	{
		return other instanceof ClrInt32 && ((ClrInt32) other).value == value;
	}

	public int hashCode()
	{
		return value;
	}

	public String toString()
	{
		return Integer.toString(value);
	}
}

// Stand-in for the converted .NET runtime: a ref or out argument that refers to a boxed value; a write copies the new value into that box.
package system;

public final class ValueTypeRefWrapper
{
	private final ClrInt32 target;

	private ValueTypeRefWrapper(ClrInt32 target)
	{
		this.target = target;
	}

	public static ValueTypeRefWrapper Box(ClrInt32 target)
	{
		return new ValueTypeRefWrapper(target);
	}

	public void setValue(java.lang.Object value)
	{
		target.setValue(((IClrInt) value).getValue());
	}
}

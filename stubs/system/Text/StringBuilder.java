// Stand-in for the converted .NET runtime: System.Text.StringBuilder.
package system.Text;

public final class StringBuilder extends system.Object
{
	private final java.lang.StringBuilder text = new java.lang.StringBuilder();

	public StringBuilder Append(String value)
	{
		text.append(value == null ? "" : value);
		return this;
	}

	public String toString()
	{
		return text.toString();
	}
}

// Stand-in for the converted .NET runtime: System.Decimal over BigDecimal. TryParse reads NumberStyles.Number: sign, digits, group commas, a point.
package system;

import java.math.BigDecimal;

public final class Decimal extends Object
{
	private BigDecimal value = BigDecimal.ZERO;

	// The converted form of new Decimal(int); the converted code passes null as marker.
	public void __Ctor__(int value, java.lang.Object marker)
	{
		this.value = BigDecimal.valueOf(value);
	}

	public static boolean TryParse(String text, Decimal result)
	{
		result.value = BigDecimal.ZERO;
		String number = text == null ? "" : text.strip();
		if (!number.matches("[+-]?(\\d[\\d,]*(\\.\\d*)?|\\.\\d+)"))
			return false;
		result.value = new BigDecimal(number.replace(",", ""));
		return true;
	}

	public String toString()
	{
		return value.toPlainString();
	}
}

// Stand-in for the converted .NET runtime: System.String's methods with .NET semantics, called statically.
package clr.System;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import system.IClrInt;

public final class StringStaticWrapper
{
	// A StringComparison value: the odd ones (CurrentCultureIgnoreCase = 1, ...) ignore case.
	private static boolean IgnoresCase(int comparison)
	{
		return comparison % 2 == 1;
	}

	public static boolean IsNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	public static boolean op_Equality(String left, String right)
	{
		return Objects.equals(left, right);
	}

	public static boolean Equals(String left, String right)
	{
		return Objects.equals(left, right);
	}

	public static boolean Equals(String left, String right, int comparison)
	{
		if (left == null || right == null)
			return left == right;
		return IgnoresCase(comparison) ? left.equalsIgnoreCase(right) : left.equals(right);
	}

	public static boolean StartsWith(String value, String prefix)
	{
		return value.startsWith(prefix);
	}

	public static boolean StartsWith(String value, String prefix, int comparison)
	{
		return value.regionMatches(IgnoresCase(comparison), 0, prefix, 0, prefix.length());
	}

	public static boolean Contains(String value, String part)
	{
		return value.contains(part);
	}

	/**
	 * An empty oldValue makes .NET throw ArgumentException; here Java's replace inserts newValue
	 * between every character instead.
	 */
	public static String Replace(String value, String oldValue, String newValue)
	{
		return value.replace(oldValue, newValue == null ? "" : newValue);
	}

	public static String Concat(String... values)
	{
		StringBuilder text = new StringBuilder();
		for (String value : values)
			if (value != null)
				text.append(value);
		return text.toString();
	}

	public static String Trim(String value)
	{
		return value.strip();
	}

	public static String Substring(String value, int startIndex)
	{
		return value.substring(startIndex);
	}

	/**
	 * This uses the root locale, whereas .NET's ToLower() follows the current culture.
	 */
	public static String ToLower(String value)
	{
		return value.toLowerCase(Locale.ROOT);
	}

	public static String StringCastClass(Object value)
	{
		return (String) value;
	}

	// String.Split(char[], StringSplitOptions); options 1 is RemoveEmptyEntries.
	public static String[] Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(String value, char[] separators, int options)
	{
		List<String> parts = new ArrayList<>();
		String separatorChars = new String(separators);
		int start = 0;
		for (int i = 0; i <= value.length(); i++)
		{
			if (i < value.length() && separatorChars.indexOf(value.charAt(i)) < 0)
				continue;
			if (i > start || (options & 1) == 0)
				parts.add(value.substring(start, i));
			start = i + 1;
		}
		return parts.toArray(new String[0]);
	}

	/**
	 * Composite formatting: {index} or {index:format} takes an argument, {{ and }} stand for
	 * braces. A format of zeros, such as 00, pads a number with leading zeros to that width.
	 */
	public static String Format(String format, Object... args)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < format.length(); i++)
		{
			char c = format.charAt(i);
			if ((c == '{' || c == '}') && i + 1 < format.length() && format.charAt(i + 1) == c)
			{
				text.append(c);
				i++;
			}
			else if (c == '{')
			{
				int end = format.indexOf('}', i);
				if (end < 0)
					throw new IllegalArgumentException("Input string was not in a correct format.");
				String[] item = format.substring(i + 1, end).split(":", 2);
				Object arg = args[Integer.parseInt(item[0].trim())];
				// Any format other than zeros is dropped and the argument is appended as is,
				// unlike .NET, which applies it (N2, for example).
				if (item.length == 2 && item[1].matches("0+") && arg instanceof IClrInt)
					text.append(String.format("%0" + item[1].length() + "d", ((IClrInt) arg).getValue()));
				else if (arg != null)
					text.append(arg);
				i = end;
			}
			else if (c == '}')
				throw new IllegalArgumentException("Input string was not in a correct format.");
			else
				text.append(c);
		}
		return text.toString();
	}
}

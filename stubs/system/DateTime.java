// Stand-in for the converted .NET runtime: System.DateTime over java.time. TryParse reads the forms an en-US DateTime.TryParse reads most often.
package system;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;
import java.util.stream.Stream;

public final class DateTime extends Object
{
	// A two-digit year falls in 1930 to 2029, and a second takes up to seven digits of fraction.
	private static final DateTimeFormatter[] FORMATS = Stream.of(Pattern("uuuu-M-d[['T'][ ]H:mm[:ss").optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 1, 7, true),
		Pattern("uuuu-M-d h:mm[:ss] a"), Pattern("uuuu/M/d[ H:mm[:ss]]"), Pattern("M/d/uuuu[ H:mm[:ss]]"), Pattern("M/d/uuuu h:mm[:ss] a"), Pattern("M/d/").appendValueReduced(ChronoField.YEAR, 2, 2, 1930),
		Pattern("MMMM d[,] uuuu"), Pattern("MMM d, uuuu"), Pattern("d MMMM uuuu"), Pattern("d MMM uuuu"))
		.map(builder -> builder.toFormatter(Locale.US).withResolverStyle(ResolverStyle.STRICT)).toArray(DateTimeFormatter[]::new);

	private LocalDateTime value = LocalDateTime.of(1, 1, 1, 0, 0);

	public DateTime()
	{
	}

	private DateTime(LocalDateTime value)
	{
		this.value = value;
	}

	private static DateTimeFormatterBuilder Pattern(String pattern)
	{
		return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern);
	}

	public static DateTime get_Now()
	{
		return new DateTime(LocalDateTime.now());
	}

	public static DateTime get_Today()
	{
		return new DateTime(LocalDate.now().atStartOfDay());
	}

	public int get_Year()
	{
		return value.getYear();
	}

	// Fills result with the value read from text, or with DateTime.MinValue when it reads none.
	public static boolean TryParse(String text, DateTime result)
	{
		result.value = LocalDateTime.of(1, 1, 1, 0, 0);
		for (DateTimeFormatter format : FORMATS)
		{
			try
			{
				TemporalAccessor read = format.parseBest(text == null ? "" : text.strip(), LocalDateTime::from, LocalDate::from);
				result.value = read instanceof LocalDate ? ((LocalDate) read).atStartOfDay() : (LocalDateTime) read;
				return true;
			}
			catch (DateTimeParseException unread)
			{
			}
		}
		return false;
	}

	// "s" is the sortable form, 2024-01-15T08:30:00.
	public String ToString(String format)
	{
		return value.format(DateTimeFormatter.ofPattern("s".equals(format) ? "uuuu-MM-dd'T'HH:mm:ss" : format, Locale.US));
	}
}

package FenreNor.ActiveSql;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

/**
 * Base of the PostgreSQL dialects. Its formulas use date_trunc, date_part, to_char, casts and
 * intervals of days, which Vertica runs too.
 */
public abstract class QueryPostgreSql extends QueryBase implements Cloneable, ITypeableImplementable
{
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public QueryPostgreSql()
	{
	}

	public QueryPostgreSql(ITypeable typeable)
	{
		super(typeable);
	}

	private static String DatePart(String sPart, String sFormattedDbField)
	{
		return StringStaticWrapper.Format("CAST(date_part('{0}',{1}) AS INTEGER)", sPart, sFormattedDbField);
	}

	// The first day of the period that holds the date, as a date.
	private static String Truncate(String sPart, String sFormattedDbField)
	{
		return StringStaticWrapper.Format("CAST(date_trunc('{0}',{1}) AS DATE)", sPart, sFormattedDbField);
	}

	// The last day of the period: the next period's first day, reached by more days than the
	// period holds, less one.
	private static String LastDay(String sPart, int iDaysAhead, String sFormattedDbField)
	{
		return StringStaticWrapper.Format("CAST(date_trunc('{0}',date_trunc('{0}',{2})+interval '{1} days') AS DATE)-1", sPart, Boxer.Box(iDaysAhead), sFormattedDbField);
	}

	// The year that the fiscal year holding the date starts in.
	private String FiscalStartYear(String sFormattedDbField)
	{
		return StringStaticWrapper.Format("({1}-CASE WHEN date_part('month',{0})*100+date_part('day',{0})<{2} THEN 1 ELSE 0 END)", sFormattedDbField, DatePart("year", sFormattedDbField), Boxer.Box(this._firstMonthOfFiscalYear * 100 + this._firstDayOfFiscalMonth));
	}

	// The fiscal year's first day in the year given.
	private String FiscalYearStart(String sYear)
	{
		return StringStaticWrapper.Format("to_date(CAST({0} AS VARCHAR(4))||'-{1:00}-{2:00}','YYYY-MM-DD')", sYear, Boxer.Box(this._firstMonthOfFiscalYear), Boxer.Box(this._firstDayOfFiscalMonth));
	}

	// The date moved back to the first day of its fiscal month, so that its calendar month is the
	// one its fiscal month starts in.
	private String FiscalMonthDate(String sFormattedDbField)
	{
		return StringStaticWrapper.Format("(CAST({0} AS DATE)-{1})", sFormattedDbField, Boxer.Box(this._firstDayOfFiscalMonth - 1));
	}

	// The place, from 0, of the fiscal month that holds the date: its calendar month counted
	// from the fiscal year's first.
	private String FiscalMonthIndex(String sFormattedDbField)
	{
		return StringStaticWrapper.Format("MOD({0}+{1},12)", DatePart("month", FiscalMonthDate(sFormattedDbField)), Boxer.Box(12 - this._firstMonthOfFiscalYear));
	}

	/**
	 * A fiscal quarter's first day, or with iDaysAhead 104 the next one's. The date is moved back
	 * to the first day of its fiscal month, taken to the first of that month, and then back by
	 * 30 days for each month it lies into its fiscal quarter; from the 15th that lands in the
	 * quarter's first month, and 90 days more in the next quarter's.
	 */
	private String FiscalQuarterStart(String sFormattedDbField, int iDaysAhead)
	{
		String sDate = FiscalMonthDate(sFormattedDbField);
		String sMonthInQuarter = StringStaticWrapper.Format("MOD({0}+{1},3)", DatePart("month", sDate), Boxer.Box(12 - this._firstMonthOfFiscalYear));
		return StringStaticWrapper.Format("CAST(date_trunc('month',{0}+{1}-30*{2}) AS DATE)+{3}", Truncate("month", sDate), Boxer.Box(iDaysAhead), sMonthInQuarter, Boxer.Box(this._firstDayOfFiscalMonth - 1));
	}

	/**
	 * The formula for each period name that the dialects know, giving what the OpenEdge formulas
	 * give. A null or unknown name gives the field as it is.
	 */
	protected String TimePeriodFormula(String sFormattedDbField, String sTimePeriod)
	{
		if (sTimePeriod == null)
			return sFormattedDbField;
		switch (sTimePeriod)
		{
			case "Date":
			case "FirstHourOfDay":
				return StringStaticWrapper.Format("CAST({0} AS DATE)", sFormattedDbField);
			case "FirstDayOfMonth":
				return Truncate("month", sFormattedDbField);
			case "FirstDayOfQuarter":
				return Truncate("quarter", sFormattedDbField);
			case "FirstDayOfYear":
				return Truncate("year", sFormattedDbField);
			case "Year":
				return DatePart("year", sFormattedDbField);
			case "Month":
				return DatePart("month", sFormattedDbField);
			case "MonthAbbreviation":
				return StringStaticWrapper.Format("to_char({0},'Mon')", sFormattedDbField);
			case "MonthName":
				return StringStaticWrapper.Format("to_char({0},'FMMonth')", sFormattedDbField);
			case "Quarter":
				return DatePart("quarter", sFormattedDbField);
			case "DayOfMonth":
				return DatePart("day", sFormattedDbField);
			case "DayOfWeek":
				// 1 is the first day of the week.
				return StringStaticWrapper.Format("{0}+1", DatePart("dow", StringStaticWrapper.Format("CAST({0} AS DATE)-{1}", sFormattedDbField, Boxer.Box(this._iFirstDayOfWeek))));
			case "DayOfWeekAbbreviation":
				return StringStaticWrapper.Format("to_char({0},'Dy')", sFormattedDbField);
			case "DayOfWeekName":
				return StringStaticWrapper.Format("to_char({0},'FMDay')", sFormattedDbField);
			case "DayOfYear":
				return DatePart("doy", sFormattedDbField);
			case "Hour":
				return DatePart("hour", sFormattedDbField);
			case "Minute":
				return DatePart("minute", sFormattedDbField);
			case "Second":
				return StringStaticWrapper.Format("CAST(floor(date_part('second',{0})) AS INTEGER)", sFormattedDbField);
			case "Week":
				return DatePart("week", sFormattedDbField);
			case "FirstSecondOfMinute":
				return StringStaticWrapper.Format("date_trunc('minute',{0})", sFormattedDbField);
			case "FirstMinuteOfHour":
				return StringStaticWrapper.Format("date_trunc('hour',{0})", sFormattedDbField);
			case "LastDayOfQuarter":
				return LastDay("quarter", 93, sFormattedDbField);
			case "LastDayOfMonth":
				return LastDay("month", 32, sFormattedDbField);
			case "LastDayOfYear":
				return LastDay("year", 366, sFormattedDbField);
			case "FirstDayOfWeek":
				return StringStaticWrapper.Format("CAST({0} AS DATE)-MOD({1}+{2},7)", sFormattedDbField, DatePart("dow", sFormattedDbField), Boxer.Box(7 - this._iFirstDayOfWeek));
			case "LastDayOfWeek":
				return StringStaticWrapper.Format("CAST({0} AS DATE)+MOD({2}-{1},7)", sFormattedDbField, DatePart("dow", sFormattedDbField), Boxer.Box(6 + this._iFirstDayOfWeek));
			case "FiscalYear":
				if (!get_HasFiscalOffset())
					return TimePeriodFormula(sFormattedDbField, "Year");
				return StringStaticWrapper.Format("({0}+{1})", FiscalStartYear(sFormattedDbField), Boxer.Box(get_FiscalYearStartsAfterCalendarYear() ? 0 : 1));
			case "FirstDayOfFiscalYear":
				if (!get_HasFiscalOffset())
					return TimePeriodFormula(sFormattedDbField, "FirstDayOfYear");
				return FiscalYearStart(FiscalStartYear(sFormattedDbField));
			case "LastDayOfFiscalYear":
				if (!get_HasFiscalOffset())
					return TimePeriodFormula(sFormattedDbField, "LastDayOfYear");
				return StringStaticWrapper.Format("{0}-1", FiscalYearStart(StringStaticWrapper.Concat(FiscalStartYear(sFormattedDbField), "+1")));
			case "FirstDayOfFiscalQuarter":
				if (!get_HasFiscalQuarterOffset())
					return TimePeriodFormula(sFormattedDbField, "FirstDayOfQuarter");
				return FiscalQuarterStart(sFormattedDbField, 14);
			case "LastDayOfFiscalQuarter":
				if (!get_HasFiscalQuarterOffset())
					return TimePeriodFormula(sFormattedDbField, "LastDayOfQuarter");
				return StringStaticWrapper.Format("{0}-1", FiscalQuarterStart(sFormattedDbField, 104));
			case "FiscalQuarter":
				if (!get_HasFiscalOffset())
					return TimePeriodFormula(sFormattedDbField, "Quarter");
				return StringStaticWrapper.Format("CAST(floor({0}/3) AS INTEGER)+1", FiscalMonthIndex(sFormattedDbField));
			case "FiscalMonth":
				if (!get_HasFiscalOffset())
					return TimePeriodFormula(sFormattedDbField, "Month");
				return StringStaticWrapper.Format("{0}+1", FiscalMonthIndex(sFormattedDbField));
			case "FiscalWeek":
				if (!get_HasFiscalOffset())
					return TimePeriodFormula(sFormattedDbField, "Week");
				// Week 1 holds the fiscal year's first day and later weeks start on a Sunday.
				String sYearStart = FiscalYearStart(FiscalStartYear(sFormattedDbField));
				return StringStaticWrapper.Format("CAST(floor((CAST({0} AS DATE)-{1}+{2})/7) AS INTEGER)+1", sFormattedDbField, sYearStart, DatePart("dow", sYearStart));
			default:
				return sFormattedDbField;
		}
	}
}

package FenreNor.ActiveSql;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import system.ObjectRefWrapper;
import system.Xml.XmlElement;

/**
 * Base of the query builders of each SQL dialect. The engine's query builder sets the fields and
 * calls the dialects' hooks.
 */
public abstract class QueryBase extends system.Object implements Cloneable, ITypeableImplementable
{
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	protected XmlElement _eleDataLayer;
	// Paging values, -1 where unset. _iFirstRow is 1-based.
	protected int _iFirstRow;
	protected int _iRowsToBuffer;
	protected int _iLastRow;
	protected boolean _bServerSidePaging;
	protected boolean _bRandomize;
	protected String _sRowCountCommand;
	protected String _sNoPagingQuery;
	protected String _sNewLine;
	// 0 is Sunday ... 6 is Saturday.
	protected int _iFirstDayOfWeek;
	// The fiscal year starts on this month and day; 1 and 1 make it the calendar year.
	protected int _firstMonthOfFiscalYear;
	protected int _firstDayOfFiscalMonth;
	// A fiscal year is named by the year it starts in when set, else by the year it ends in.
	protected boolean _bFiscalYearStartsAfterCalendarYear;

	public QueryBase()
	{
		this._iFirstRow = -1;
		this._iRowsToBuffer = -1;
		this._iLastRow = -1;
		this._sRowCountCommand = "";
		this._sNoPagingQuery = "";
		this._sNewLine = "\r\n";
		this._firstMonthOfFiscalYear = 1;
		this._firstDayOfFiscalMonth = 1;
	}

	public QueryBase(ITypeable typeable)
	{
		super(typeable);
	}

	public String get__sFieldEscapePrefix()
	{
		return "\"";
	}

	public String get__sFieldEscapeSuffix()
	{
		return "\"";
	}

	public boolean get_bRandomize()
	{
		return this._bRandomize;
	}

	public boolean get_HasFiscalOffset()
	{
		return this._firstMonthOfFiscalYear != 1 || this._firstDayOfFiscalMonth != 1;
	}

	// The fiscal quarters start elsewhere than January, April, July and October 1.
	public boolean get_HasFiscalQuarterOffset()
	{
		return (this._firstMonthOfFiscalYear - 1) % 3 != 0 || this._firstDayOfFiscalMonth != 1;
	}

	public boolean get_FiscalYearStartsAfterCalendarYear()
	{
		return this._bFiscalYearStartsAfterCalendarYear;
	}

	protected String get_StandradDeviationFormula()
	{
		return "STDDEV({0})";
	}

	/**
	 * The SQL aggregate of a summary function over the field. Its mask, with {0} for the field,
	 * is handed back through sFieldMask. A function not listed here is written as it is named.
	 */
	public String AggregateFormula(String sFunction, String sField, String sNativeType, ObjectRefWrapper sFieldMask)
	{
		String sMask;
		switch (StringStaticWrapper.ToLower(sFunction))
		{
			case "sum":
				sMask = "SUM({0})";
				break;
			case "average":
				sMask = "AVG({0})";
				break;
			case "count":
				sMask = "COUNT({0})";
				break;
			case "distinctcount":
				sMask = "COUNT(DISTINCT {0})";
				break;
			case "min":
				sMask = "MIN({0})";
				break;
			case "max":
				sMask = "MAX({0})";
				break;
			case "stddev":
				sMask = get_StandradDeviationFormula();
				break;
			default:
				sMask = StringStaticWrapper.Concat(sFunction, "({0})");
		}
		sFieldMask.setValue(sMask);
		return StringStaticWrapper.Format(sMask, sField);
	}

	// .NET's CommandBehavior.SchemaOnly.
	protected int BaseGetSchemaOnlyCommandBehavior()
	{
		return 2;
	}

	// A command that gives the query's columns and no rows.
	protected String BaseSchemaOnlyCommand(String sQuery)
	{
		return StringStaticWrapper.Format("SELECT * FROM ({0}) A WHERE 1 = 0", sQuery);
	}

	/**
	 * The fiscal periods in the functions of the OpenEdge formulas. Moved back by the fiscal
	 * year's offset, a date's calendar month and quarter are its fiscal month and quarter. A
	 * period not listed here gives the field as it is.
	 */
	protected String FiscalCalculation(String sTimePeriod, String sFormattedDbField)
	{
		// The date moved back to the first day of its fiscal month, and how many months into its
		// fiscal quarter that month is.
		String sDayShifted = StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_DAY,{1},{0})", sFormattedDbField, Boxer.Box(1 - this._firstDayOfFiscalMonth));
		String sMonthInQuarter = StringStaticWrapper.Format("MOD(MONTH({0})+{1},3)", sDayShifted, Boxer.Box(12 - this._firstMonthOfFiscalYear));
		String sFirstOfMonth = StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_DAY,1-DAYOFMONTH({0}),{0})", sDayShifted);
		// Moved back by the fiscal year's start month as well, the date falls in its fiscal month.
		String sFiscalDate = StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_MONTH,{1},{0})", sDayShifted, Boxer.Box(1 - this._firstMonthOfFiscalYear));
		switch (sTimePeriod)
		{
			case "FiscalQuarter":
				return StringStaticWrapper.Format("QUARTER({0})", sFiscalDate);
			case "FiscalMonth":
				return StringStaticWrapper.Format("MONTH({0})", sFiscalDate);
			case "FirstDayOfFiscalQuarter":
				return StringStaticWrapper.Format("CAST(TIMESTAMPADD(SQL_TSI_DAY,{2},TIMESTAMPADD(SQL_TSI_MONTH,-{1},{0})) AS DATE)", sFirstOfMonth, sMonthInQuarter, Boxer.Box(this._firstDayOfFiscalMonth - 1));
			case "LastDayOfFiscalQuarter":
				return StringStaticWrapper.Format("CAST(TIMESTAMPADD(SQL_TSI_DAY,{2},TIMESTAMPADD(SQL_TSI_MONTH,3-{1},{0})) AS DATE)", sFirstOfMonth, sMonthInQuarter, Boxer.Box(this._firstDayOfFiscalMonth - 2));
			case "FiscalWeek":
				// Week 1 holds the fiscal year's first day and later weeks start on a Sunday, so the
				// weeks are counted in whole days from the Sunday on or before that first day.
				String sYearStart = StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_DAY,{2},TIMESTAMPADD(SQL_TSI_MONTH,1-MONTH({1}),{0}))", sFirstOfMonth, sFiscalDate, Boxer.Box(this._firstDayOfFiscalMonth - 1));
				String sDays = StringStaticWrapper.Format("TIMESTAMPDIFF(SQL_TSI_DAY,TIMESTAMPADD(SQL_TSI_DAY,1-DAYOFWEEK({0}),{0}),{1})", sYearStart, sFormattedDbField);
				return StringStaticWrapper.Format("({0}-MOD({0},7))/7+1", sDays);
			default:
				return sFormattedDbField;
		}
	}
}

/*
 * Checks the OpenEdge dialect's formulas for date periods, week starts and fiscal years: as text
 * where the form matters, and for the fiscal calculations by running the SQL in an in-memory H2
 * database and comparing values. It also checks ISO date literals, the row count subquery and
 * aggregate masks. Every case sets the week and fiscal settings through Configured first, since
 * the formulas read them when built.
 */
package FenreNor.ActiveSql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;

class QueryOpenEdgeTest
{
	static QueryOpenEdge Query(int firstDayOfWeek, int fiscalMonth, int fiscalDay, boolean startsAfter)
	{
		return Configured(new QueryOpenEdge(), firstDayOfWeek, fiscalMonth, fiscalDay, startsAfter);
	}

	// The week start and fiscal year settings of a dialect, as the engine's query builder sets them.
	static <T extends QueryBase> T Configured(T query, int firstDayOfWeek, int fiscalMonth, int fiscalDay, boolean startsAfter)
	{
		query._iFirstDayOfWeek = firstDayOfWeek;
		query._firstMonthOfFiscalYear = fiscalMonth;
		query._firstDayOfFiscalMonth = fiscalDay;
		query._bFiscalYearStartsAfterCalendarYear = startsAfter;
		return query;
	}

	// The value of the formula for the date, computed by H2, which runs these OpenEdge functions.
	static String Value(QueryOpenEdge query, String period, String date) throws Exception
	{
		// An unnamed in-memory H2 database lives only as long as this connection, so each value is
		// computed alone; the outer cast to VARCHAR returns dates as YYYY-MM-DD and numbers as
		// digits.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:;MODE=MSSQLServer");
			ResultSet result = connection.createStatement().executeQuery("SELECT CAST((" + query.TimePeriodFormula("DATE '" + date + "'", period) + ") AS VARCHAR)"))
		{
			result.next();
			return result.getString(1);
		}
	}

	@Test
	void TimePeriodFormulaWritesOpenEdgeFunctions()
	{
		QueryOpenEdge query = Query(0, 1, 1, false);
		assertEquals("CAST((d) AS DATE)", query.TimePeriodFormula("d", "Date"));
		assertEquals("LEFT(MONTHNAME(d), 3)", query.TimePeriodFormula("d", "MonthAbbreviation"));
		assertEquals("d-(DAYOFWEEK(d)-1)", query.TimePeriodFormula("d", "FirstDayOfWeek"));
		assertEquals("YEAR(d)", query.TimePeriodFormula("d", "FiscalYear"));
		assertEquals("d", query.TimePeriodFormula("d", "Decade"));
	}

	@Test
	void WeeksFollowTheFirstDayOfWeek()
	{
		assertEquals("DAYOFWEEK(d - 1)", Query(1, 1, 1, false).TimePeriodFormula("d", "DayOfWeek"));
		// Taking DAYOFWEEK as 1 on Sunday, as the Sunday-start form d-(DAYOFWEEK(d)-1) assumes, a
		// Monday start moves a Monday back MOD(2+5,7)=0 days and a Sunday back MOD(1+5,7)=6.
		assertEquals("d-MOD(DAYOFWEEK(d)+5,7)", Query(1, 1, 1, false).TimePeriodFormula("d", "FirstDayOfWeek"));
		assertEquals("d-MOD(DAYOFWEEK(d),7)", Query(6, 1, 1, false).TimePeriodFormula("d", "FirstDayOfWeek"));
		assertEquals("d+(7-DAYOFWEEK(d))", Query(0, 1, 1, false).TimePeriodFormula("d", "LastDayOfWeek"));
		assertEquals("d+MOD(8-DAYOFWEEK(d),7)", Query(1, 1, 1, false).TimePeriodFormula("d", "LastDayOfWeek"));
	}

	@Test
	void FiscalYearsFollowTheirStart()
	{
		// With an April start named by its start year, a March date belongs to the year before;
		// named by its end year, an April or later date belongs to the next.
		assertEquals("CASE\r\nWHEN MONTH(d) < 4 THEN YEAR(d)-1\r\nELSE YEAR(d)\r\nEND", Query(0, 4, 1, true).TimePeriodFormula("d", "FiscalYear"));
		assertEquals("CASE\r\nWHEN MONTH(d) < 4 THEN YEAR(d)\r\nELSE YEAR(d)+1\r\nEND", Query(0, 4, 1, false).TimePeriodFormula("d", "FiscalYear"));
		assertTrue(Query(0, 2, 15, true).TimePeriodFormula("d", "FiscalYear").contains("WHEN DAYOFMONTH(d) < 15 THEN YEAR(d)-1"));
		assertTrue(Query(0, 4, 1, false).TimePeriodFormula("d", "FirstDayOfFiscalYear").contains("THEN CAST(YEAR(d)-1 AS VARCHAR(4))+'-04-01'"));
		assertTrue(Query(0, 2, 15, false).TimePeriodFormula("d", "LastDayOfFiscalYear").contains("+'-02-15'\r\nEND AS DATE)-1"));
		assertEquals("CAST(TIMESTAMPADD(SQL_TSI_DAY,1-DAYOFYEAR(d),d) AS DATE)", Query(0, 1, 1, false).TimePeriodFormula("d", "FirstDayOfFiscalYear"));
		int year = LocalDate.now().getYear();
		// April keeps quarters on the calendar grid, so the calendar form is expected, counting
		// quarters from January 1 of the year the test runs in.
		assertEquals("TIMESTAMPADD(SQL_TSI_QUARTER,((YEAR(d)-" + year + ")*4+QUARTER(d))-1,{d'" + year + "-01-01'})", Query(0, 4, 1, false).TimePeriodFormula("d", "FirstDayOfFiscalQuarter"));
	}

	@Test
	void FiscalPeriodsOutsideTheTableAreCalculated() throws Exception
	{
		assertEquals("WEEK(d)", Query(0, 1, 1, false).TimePeriodFormula("d", "FiscalWeek"));
		QueryOpenEdge april = Query(0, 4, 1, false);
		// May is the second month counted from April and in fiscal quarter 1; March is the twelfth
		// and in quarter 4.
		assertEquals("1", Value(april, "FiscalQuarter", "2024-05-10"));
		assertEquals("4", Value(april, "FiscalQuarter", "2024-03-31"));
		assertEquals("2", Value(april, "FiscalMonth", "2024-05-10"));
		assertEquals("d", april.TimePeriodFormula("d", "FiscalDecade"));
	}

	@Test
	void FiscalWeeksStartOnSundays() throws Exception
	{
		QueryOpenEdge april = Query(0, 4, 1, false);
		// Week 1 runs from the fiscal year's first day to the Saturday after it; each Sunday opens
		// the next week, and the fiscal year's last day lands in week 53.
		assertEquals("1", Value(april, "FiscalWeek", "2024-04-01"));
		assertEquals("1", Value(april, "FiscalWeek", "2024-04-06"));
		assertEquals("2", Value(april, "FiscalWeek", "2024-04-07"));
		assertEquals("53", Value(april, "FiscalWeek", "2025-03-31"));
		QueryOpenEdge midFebruary = Query(0, 2, 15, false);
		assertEquals("1", Value(midFebruary, "FiscalWeek", "2024-02-15"));
		assertEquals("2", Value(midFebruary, "FiscalWeek", "2024-02-18"));
		// The day before a mid-February start still belongs to the previous fiscal year, so it is
		// that year's week 53.
		assertEquals("53", Value(midFebruary, "FiscalWeek", "2024-02-14"));
	}

	@Test
	void OffsetFiscalQuartersAreCalculated() throws Exception
	{
		QueryOpenEdge february = Query(0, 2, 1, false);
		// A February start gives quarters from February, May, August and November, so a June date
		// lies in May to July and a December date in a quarter ending the next January.
		assertEquals("2024-05-01", Value(february, "FirstDayOfFiscalQuarter", "2024-06-10"));
		assertEquals("2024-07-31", Value(february, "LastDayOfFiscalQuarter", "2024-06-10"));
		assertEquals("2024-11-01", Value(february, "FirstDayOfFiscalQuarter", "2024-12-10"));
		assertEquals("2025-01-31", Value(february, "LastDayOfFiscalQuarter", "2024-12-10"));
		QueryOpenEdge midFebruary = Query(0, 2, 15, false);
		// With a start on the 15th, quarters turn over on the 15th: May 14 is still in the quarter
		// from February 15, and May 15 opens one ending August 14.
		assertEquals("2024-02-15", Value(midFebruary, "FirstDayOfFiscalQuarter", "2024-05-14"));
		assertEquals("2024-05-15", Value(midFebruary, "FirstDayOfFiscalQuarter", "2024-05-15"));
		assertEquals("2024-08-14", Value(midFebruary, "LastDayOfFiscalQuarter", "2024-05-15"));
		assertTrue(Query(0, 4, 15, false).get_HasFiscalQuarterOffset());
		assertFalse(Query(0, 7, 1, false).get_HasFiscalQuarterOffset());
	}

	@Test
	void DatesRowCountsAndDeviations()
	{
		QueryOpenEdge query = Query(0, 1, 1, false);
		assertEquals("CAST(('2024-01-15') AS DATE)", query.IsoDateStringToDateFormula("2024-01-15", true));
		assertEquals("CAST((d) AS DATE)", query.IsoDateStringToDateFormula("d", false));

		query._sNoPagingQuery = "SELECT a, b FROM t WHERE a = 1 ";
		// The select list before FROM becomes SELECT 1 on its own line, and the trailing space is
		// trimmed.
		query.PrepRowCountCommandSubquery(query._sNoPagingQuery.indexOf("FROM"));
		assertEquals("SELECT 1\r\nFROM t WHERE a = 1", query._sRowCountCommand);

		ObjectRefWrapper mask = new ObjectRefWrapper();
		assertEquals("STDDEV(x)", query.AggregateFormula("StdDev", "x", "decimal", mask));
		assertEquals("STDDEV({0})", mask.getValue());
		assertEquals("COUNT(DISTINCT x)", query.AggregateFormula("DistinctCount", "x", "int", mask));
		// A function not in the list, such as MEDIAN, is written as named.
		assertEquals("MEDIAN(x)", query.AggregateFormula("MEDIAN", "x", "int", mask));
	}
}

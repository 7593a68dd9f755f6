/*
 * Checks the exact SQL QueryVertica writes for dates, aggregates, joins and schema-only commands,
 * covering both its own forms and those it inherits from QueryPostgreSql. The Query helper
 * configures a fresh instance with a week start, a fiscal start month and day, and a flag, so the
 * inherited date formulas can be checked under several calendars.
 */
package FenreNor.ActiveSql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;

class QueryVerticaTest
{
	static QueryVertica Query(int firstDayOfWeek, int fiscalMonth, int fiscalDay, boolean startsAfter)
	{
		return QueryOpenEdgeTest.Configured(new QueryVertica(), firstDayOfWeek, fiscalMonth, fiscalDay, startsAfter);
	}

	@Test
	void VerticaWritesItsOwnFormsOverPostgreSql()
	{
		QueryVertica query = new QueryVertica();
		assertEquals("ADD_MONTHS(date_trunc('quarter',d)::date,3)-1", query.TimePeriodFormula("d", "LastDayOfQuarter"));
		assertEquals("CAST(date_part('year',d) AS INTEGER)", query.TimePeriodFormula("d", "Year"));
		assertEquals("(a <=> b)", query.GetJoinCondition("a", "b"));
		ObjectRefWrapper prep = new ObjectRefWrapper();
		prep.setValue("SET x");
		// The query is wrapped as a subquery under WHERE 1 = 0, so only its columns come back, and
		// the preparation text passed by reference is cleared to null.
		assertEquals("SELECT * FROM (SELECT a FROM t) A WHERE 1 = 0", query.SchemaOnlyCommand("SELECT a FROM t", prep));
		assertNull(prep.getValue());
		assertEquals(2, query.GetSchemaOnlyCommandBehavior());
		assertSame(QueryVertica.class, query.CreateSubInstance().getClass());
	}

	@Test
	void BooleanMinAndMaxGoThroughIntegers()
	{
		QueryVertica query = new QueryVertica();
		ObjectRefWrapper mask = new ObjectRefWrapper();
		// A MAX over a Boolean is not taken directly: the value is cast to integer, aggregated and
		// cast back. The mask gets the same formula with {0} where the expression goes.
		assertEquals("max((x)::integer)::boolean", query.AggregateFormula("MAX", "x", "Boolean", mask));
		assertEquals("max(({0})::integer)::boolean", mask.getValue());
		assertEquals("SUM(x)", query.AggregateFormula("Sum", "x", "boolean", mask));
		assertEquals("SUM({0})", mask.getValue());
		assertEquals("MIN(x)", query.AggregateFormula("Min", "x", "int", mask));
		assertEquals("AVG(x)", query.AggregateFormula("Average", "x", null, mask));
	}

	@Test
	void PostgreSqlFormsFollowTheWeekStart()
	{
		// The formula steps back (dow + 7 - week start) mod 7 days: with a Monday start (1), a
		// Wednesday (dow 3) gives (3 + 6) mod 7 = 2, landing on Monday.
		assertEquals("CAST(d AS DATE)-MOD(CAST(date_part('dow',d) AS INTEGER)+7,7)", Query(0, 1, 1, false).TimePeriodFormula("d", "FirstDayOfWeek"));
		assertEquals("CAST(d AS DATE)-MOD(CAST(date_part('dow',d) AS INTEGER)+6,7)", Query(1, 1, 1, false).TimePeriodFormula("d", "FirstDayOfWeek"));
		assertEquals("CAST(d AS DATE)+MOD(12-CAST(date_part('dow',d) AS INTEGER),7)", Query(6, 1, 1, false).TimePeriodFormula("d", "LastDayOfWeek"));
		assertEquals("CAST(date_part('dow',CAST(d AS DATE)-1) AS INTEGER)+1", Query(1, 1, 1, false).TimePeriodFormula("d", "DayOfWeek"));
		assertEquals("CAST(date_trunc('month',date_trunc('month',d)+interval '32 days') AS DATE)-1", Query(0, 1, 1, false).TimePeriodFormula("d", "LastDayOfMonth"));
		assertEquals("to_char(d,'FMDay')", Query(0, 1, 1, false).TimePeriodFormula("d", "DayOfWeekName"));
		assertEquals("d", Query(0, 1, 1, false).TimePeriodFormula("d", null));
		assertEquals("d", Query(0, 1, 1, false).TimePeriodFormula("d", "Decade"));
	}

	@Test
	void PostgreSqlFiscalFormsFollowTheirStart()
	{
		// This gives the year the fiscal year starts in: the calendar year, less one when
		// month*100+day falls before the start (401 for an April 1 start). A March 15 gives 315 <
		// 401, so the year before.
		String startYear = "(CAST(date_part('year',d) AS INTEGER)-CASE WHEN date_part('month',d)*100+date_part('day',d)<401 THEN 1 ELSE 0 END)";
		// With the flag true, the fiscal year takes the number of the year it starts in; with it
		// false, one is added.
		assertEquals("(" + startYear + "+0)", Query(0, 4, 1, true).TimePeriodFormula("d", "FiscalYear"));
		assertEquals("(" + startYear + "+1)", Query(0, 4, 1, false).TimePeriodFormula("d", "FiscalYear"));
		assertEquals("to_date(CAST(" + startYear + " AS VARCHAR(4))||'-04-01','YYYY-MM-DD')", Query(0, 4, 1, false).TimePeriodFormula("d", "FirstDayOfFiscalYear"));
		assertEquals("to_date(CAST(" + startYear + "+1 AS VARCHAR(4))||'-04-01','YYYY-MM-DD')-1", Query(0, 4, 1, false).TimePeriodFormula("d", "LastDayOfFiscalYear"));
		assertEquals("CAST(date_trunc('year',d) AS DATE)", Query(0, 1, 1, false).TimePeriodFormula("d", "FirstDayOfFiscalYear"));
		assertEquals("CAST(date_trunc('quarter',d) AS DATE)", Query(0, 4, 1, false).TimePeriodFormula("d", "FirstDayOfFiscalQuarter"));

		String date = "(CAST(d AS DATE)-14)";
		String monthInQuarter = "MOD(CAST(date_part('month'," + date + ") AS INTEGER)+10,3)";
		// For a February 15 start the date moves back 14 days, so each fiscal month lines up with
		// a calendar month, and (month + 10) mod 3 is its place in the quarter. Stepping back 30
		// days per place, truncating to the month and adding 14 lands on the 15th that opens the
		// quarter, whatever the month lengths.
		assertEquals("CAST(date_trunc('month',CAST(date_trunc('month'," + date + ") AS DATE)+14-30*" + monthInQuarter + ") AS DATE)+14", Query(0, 2, 15, false).TimePeriodFormula("d", "FirstDayOfFiscalQuarter"));
		assertEquals("CAST(date_trunc('month',CAST(date_trunc('month'," + date + ") AS DATE)+104-30*" + monthInQuarter + ") AS DATE)+14-1", Query(0, 2, 15, false).TimePeriodFormula("d", "LastDayOfFiscalQuarter"));
	}

	@Test
	void PostgreSqlFiscalNumbersCountFromTheirStart()
	{
		assertEquals("CAST(date_part('quarter',d) AS INTEGER)", Query(0, 1, 1, false).TimePeriodFormula("d", "FiscalQuarter"));
		assertEquals("CAST(date_part('week',d) AS INTEGER)", Query(0, 1, 1, false).TimePeriodFormula("d", "FiscalWeek"));
		String monthIndex = "MOD(CAST(date_part('month',(CAST(d AS DATE)-14)) AS INTEGER)+10,12)";
		assertEquals(monthIndex + "+1", Query(0, 2, 15, false).TimePeriodFormula("d", "FiscalMonth"));
		assertEquals("CAST(floor(" + monthIndex + "/3) AS INTEGER)+1", Query(0, 2, 15, false).TimePeriodFormula("d", "FiscalQuarter"));
		assertEquals("CAST(floor(MOD(CAST(date_part('month',(CAST(d AS DATE)-0)) AS INTEGER)+8,12)/3) AS INTEGER)+1", Query(0, 4, 1, false).TimePeriodFormula("d", "FiscalQuarter"));
		String yearStart = "to_date(CAST((CAST(date_part('year',d) AS INTEGER)-CASE WHEN date_part('month',d)*100+date_part('day',d)<401 THEN 1 ELSE 0 END) AS VARCHAR(4))||'-04-01','YYYY-MM-DD')";
		// The fiscal week counts, in sevens, the days since the fiscal year's first day plus that
		// day's dow. A year starting on a Monday (dow 1) puts its first six days in week 1 and its
		// first Sunday in week 2.
		assertEquals("CAST(floor((CAST(d AS DATE)-" + yearStart + "+CAST(date_part('dow'," + yearStart + ") AS INTEGER))/7) AS INTEGER)+1", Query(0, 4, 1, false).TimePeriodFormula("d", "FiscalWeek"));
	}
}

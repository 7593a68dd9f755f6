/*
 * Checks InfoCompatibility.ConvertDataLayer, which rewrites a DataLayer element in place for a
 * named SQL syntax. A SqlConditionFilter with SqlCompareFilter children becomes a SqlFilter
 * holding the finished condition, groups can become a SqlSort, column summaries become
 * SqlAggregateColumn elements, and rdSortColumn and rdSortDirection attributes become a SqlSort.
 * Convert builds the surrounding DataTable, Filter pulls out the SQL for a single compare, and
 * Failure returns the message of a conversion that throws. Some tests convert the same layer twice
 * to show nothing is added again.
 */
package FenreNor.Utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import system.Xml.XmlDocument;
import system.Xml.XmlElement;

class InfoCompatibilityTest
{
	// Converts the DataLayer of <DataTable>{content}{rows}</DataTable> and returns it.
	static XmlElement Convert(String syntax, String layer, String rows)
	{
		XmlDocument document = new XmlDocument();
		// The rows sit beside the DataLayer, not inside it; the group and summary tests depend on
		// them being found there.
		document.LoadXml("<DataTable><DataLayer>" + layer + "</DataLayer>" + rows + "</DataTable>");
		XmlElement dataLayer = (XmlElement) document.SelectSingleNode("//DataLayer");
		InfoCompatibility.ConvertDataLayer(syntax, dataLayer);
		return dataLayer;
	}

	static String Attribute(XmlElement element, String path, String name)
	{
		return ((XmlElement) element.SelectSingleNode(path)).GetAttribute(name);
	}

	// The SqlFilter made of a condition filter with one SqlCompareFilter.
	static String Filter(String syntax, String compare)
	{
		return Attribute(Convert(syntax, "<SqlConditionFilter SqlExpression='@Compare.c~'><SqlCompareFilter ID='c' " + compare + "/></SqlConditionFilter>", ""), "SqlFilter", "SqlExpression");
	}

	@Test
	void ConvertDataLayerUpgradesFiltersGroupsAndSummaries()
	{
		XmlElement layer = Convert("SqlServer", "<SqlConditionFilter SqlExpression='@Compare.a~ AND @Compare.b~'>"
			+ "<SqlCompareFilter ID='a' DataColumn='Amount' CompareType='&gt;' CompareValue='100' DataType='Number'/>"
			+ "<SqlCompareFilter ID='b' DataColumn='Name' CompareType='StartsWith' CompareValue='Ab'/></SqlConditionFilter>"
			+ "<SqlGroup ID='g1' GroupColumn='Region'><SqlGroup ID='g2' GroupColumn='City'/></SqlGroup>",
			"<SummaryRow/><GroupSummaryRow GroupFilterID='g1'/><DataTableColumn><DataColumnSummary ID='s1' DataColumn='Amount' Function='Sum'/></DataTableColumn>");

		// The condition filter is gone, replaced by a SqlFilter. A > on Number data compares the
		// bare value, and StartsWith on SqlServer becomes a lowercase charindex equal to 1.
		assertNull(layer.SelectSingleNode("SqlConditionFilter"));
		assertEquals("(@Data.Amount~ > 100) AND (charindex(lower('Ab'),lower(@Data.Name~)) = 1)", Attribute(layer, "SqlFilter", "SqlExpression"));
		// Nested groups become one sort, with the outer group's column first.
		assertEquals("Region, City", Attribute(layer, "SqlSort", "SortColumn"));
		// The SummaryRow makes s1 a layer-level aggregate, and the GroupSummaryRow naming g1 adds
		// one inside that group, its ID prefixed with rdGroupSummaryColumn_.
		assertEquals("Sum", Attribute(layer, "SqlAggregateColumn[@ID='s1']", "AggregateFunction"));
		assertEquals("Amount", Attribute(layer, "SqlGroup[@ID='g1']/SqlAggregateColumn[@ID='rdGroupSummaryColumn_s1']", "AggregateColumn"));
	}

	@Test
	void InteractiveSortReplacesOldSortsAndMapsFormattedColumns()
	{
		XmlElement layer = Convert("SqlServer", "<FormattedColumn ID='fc' DataColumn='Name'/><SqlSort SortColumn='Old'/>", "");
		assertEquals("Old", Attribute(layer, "SqlSort", "SortColumn"));

		layer.SetAttribute("rdSortColumn", "fc");
		layer.SetAttribute("rdSortDirection", "Descending");
		InfoCompatibility.ConvertDataLayer("SqlServer", layer);
		assertEquals(1, layer.SelectNodes("SqlSort").get_Count());
		// rdSortColumn names the FormattedColumn fc, so the sort uses its DataColumn; the old sort
		// is replaced, leaving one.
		assertEquals("Name", Attribute(layer, "SqlSort", "SortColumn"));
		assertEquals("Descending", Attribute(layer, "SqlSort", "SortSequence"));

		layer.SetAttribute("rdSortColumn", "Amount");
		InfoCompatibility.ConvertDataLayer("SqlServer", layer);
		assertEquals(1, layer.SelectNodes("SqlSort").get_Count());
		// A name that matches no FormattedColumn is used as the column itself, and converting
		// again still leaves a single sort.
		assertEquals("Amount", Attribute(layer, "SqlSort", "SortColumn"));
	}

	@Test
	void StringComparesFollowTheSyntax()
	{
		// Each syntax finds a substring its own way: instr for MySql and Oracle, position for
		// Redshift and Vertica, charindex for SqlServer. Here = 1 means starts with, > 0 contains,
		// = 0 not contains and != 1 not starts with; spellings with a space, such as Starts With,
		// are read the same.
		assertEquals("(instr(lower(@Data.N~),lower('x')) = 1)", Filter("MySql", "DataColumn='N' CompareType='StartsWith' CompareValue='x'"));
		assertEquals("(instr(lower(@Data.N~),lower('x')) = 1)", Filter("Oracle", "DataColumn='N' CompareType='Starts With' CompareValue='x'"));
		assertEquals("(position(lower('x') in lower(@Data.N~)) > 0)", Filter("Redshift", "DataColumn='N' CompareType='Contains' CompareValue='x'"));
		assertEquals("(position(lower('x') in lower(@Data.N~)) = 0)", Filter("Vertica", "DataColumn='N' CompareType='Not Contains' CompareValue='x'"));
		assertEquals("(charindex(lower('x'),lower(@Data.N~)) != 1)", Filter("SqlServer", "DataColumn='N' CompareType='NotStartsWith' CompareValue='x'"));
		// <> becomes !=, and a quote in the value is doubled inside the SQL literal.
		assertEquals("(lower(@Data.N~) != lower('O''B'))", Filter("SqlServer", "DataColumn='N' CompareType='&lt;&gt;' CompareValue=\"O'B\""));
		// A DataColumn already written as @Data.N~ is used as it stands, not wrapped again.
		assertEquals("(lower(@Data.N~) = lower('x'))", Filter("PostgreSQL", "DataColumn='@Data.N~' CompareType='=' CompareValue='x'"));
	}

	@Test
	void CaseSensitiveComparesKeepTheCase()
	{
		// Case-sensitive compares drop lower(). SqlServer adds a case-sensitive collation instead,
		// PostgreSQL only wraps each side in parentheses, and MySql equality is left bare.
		assertEquals("(charindex('x',@Data.N~ COLLATE Latin1_General_CS_AS) > 0)", Filter("SqlServer", "DataColumn='N' CompareType='Contains' CompareValue='x' CaseSensitive='True'"));
		assertEquals("(position(('x') in (@Data.N~)) = 1)", Filter("PostgreSQL", "DataColumn='N' CompareType='StartsWith' CompareValue='x' CaseSensitive='True'"));
		assertEquals("(@Data.N~ = 'x' COLLATE Latin1_General_CS_AS)", Filter("SqlServer", "DataColumn='N' CompareType='=' CompareValue='x' CaseSensitive='True'"));
		assertEquals("(@Data.N~ = 'x')", Filter("MySql", "DataColumn='N' CompareType='=' CompareValue='x' CaseSensitive='True'"));
	}

	@Test
	void UnicodeColumnsTakeNationalStrings()
	{
		XmlElement layer = Convert("SqlServer", "<SqlColumn DataColumn='N' DataType='nvarchar'/><SqlConditionFilter SqlExpression='@Compare.c~'>"
			+ "<SqlCompareFilter ID='c' DataColumn='N' CompareType='StartsWith' CompareValue='x' DataType='Text'/></SqlConditionFilter>", "");
		// The nvarchar type comes from the SqlColumn for N elsewhere in the layer, even though the
		// compare says Text, so the literal takes the N prefix; a compare DataType of NChar, or a
		// sized nvarchar or nchar, does the same.
		assertEquals("(charindex(lower(N'x'),lower(@Data.N~)) = 1)", Attribute(layer, "SqlFilter", "SqlExpression"));
		assertEquals("(@Data.N~ = N'x')", Filter("Oracle", "DataColumn='N' CompareType='=' CompareValue='x' DataType='NChar' CaseSensitive='True'"));
		for (String sized : new String[] { "nvarchar(50)", "nchar(10)" })
			assertEquals("(lower(@Data.N~) = lower(N'x'))", Attribute(Convert("MySql", "<SqlColumn DataColumn='N' DataType='" + sized + "'/><SqlConditionFilter SqlExpression='@Compare.c~'>"
				+ "<SqlCompareFilter ID='c' DataColumn='N' CompareType='=' CompareValue='x'/></SqlConditionFilter>", ""), "SqlFilter", "SqlExpression"));
	}

	@Test
	void NumbersAreComparedBare()
	{
		assertEquals("(@Data.A~ != 5)", Filter("SqlServer", "DataColumn='A' CompareType='&lt;&gt;' CompareValue='5' DataType='Number'"));
		// A value that reads as a number is compared as one when no DataType is given.
		assertEquals("(@Data.A~ <= -2.5)", Filter("Oracle", "DataColumn='A' CompareType='&lt;=' CompareValue='-2.5'"));
		// 2.5x does not read as a number, so it is compared as lowercase text.
		assertEquals("(lower(@Data.A~) <= lower('2.5x'))", Filter("Oracle", "DataColumn='A' CompareType='&lt;=' CompareValue='2.5x'"));
	}

	@Test
	void DatesAreComparedByDay()
	{
		// Date values are written as ISO date-time text. SqlServer's day DateDiff from the value
		// to the column, >= 0, keeps rows on that day or later.
		assertEquals("DateDiff(dd,convert(datetime,'2024-01-15T08:30:00'),@Data.D~) >= 0", Filter("SqlServer", "DataColumn='D' CompareType='&gt;=' CompareValue='1/15/2024 8:30 AM' DataType='DateTime'"));
		assertEquals("DATEDIFF(@Data.D~,str_to_date('2024-01-15T00:00:00','%Y-%m-%d')) = 0", Filter("MySql", "DataColumn='D' CompareType='=' CompareValue='2024-01-15' DataType='Date'"));
		// Between splits the value at commas into a lower and an upper bound joined by AND; in the
		// Vertica case, the empty piece between two commas is skipped.
		assertEquals("@Data.D~ - to_date('2024-01-01','yyyy-mm-dd') >= 0 AND @Data.D~ - to_date('2024-01-31','yyyy-mm-dd') <= 0", Filter("Oracle", "DataColumn='D' CompareType='Between' CompareValue='2024-01-01,2024-01-31' DataType='Date'"));
		assertEquals("@Data.D~::date >= '2024-01-01'::date AND @Data.D~::date <= '2024-01-31'::date", Filter("Vertica", "DataColumn='D' CompareType='Between' CompareValue='2024-01-01,,2024-01-31' DataType='DateTime'"));
	}

	@Test
	void DatesAreReadInTheFormsDotNetReads()
	{
		String day = Filter("MySql", "DataColumn='D' CompareType='=' CompareValue='2024-01-15' DataType='Date'");
		// Numeric, day-month-name and month-name-day forms all give the same SQL as the ISO form.
		for (String value : new String[] { "1/15/24", "15 Jan 2024", "15 January 2024", "January 15 2024" })
			assertEquals(day, Filter("MySql", "DataColumn='D' CompareType='=' CompareValue='" + value + "' DataType='Date'"));
		// A two-digit 75 is read as 1975 here, while 24 above is read as 2024; PM below moves the
		// hour past noon, and fractional seconds are dropped.
		assertEquals("DATEDIFF(@Data.D~,str_to_date('1975-03-02T00:00:00','%Y-%m-%d')) = 0", Filter("MySql", "DataColumn='D' CompareType='=' CompareValue='3/2/75' DataType='Date'"));
		assertEquals("DateDiff(dd,convert(datetime,'2024-01-15T20:30:00'),@Data.D~) >= 0", Filter("SqlServer", "DataColumn='D' CompareType='&gt;=' CompareValue='2024-01-15 8:30 PM' DataType='DateTime'"));
		assertEquals("DateDiff(dd,convert(datetime,'2024-01-15T08:30:00'),@Data.D~) >= 0", Filter("SqlServer", "DataColumn='D' CompareType='&gt;=' CompareValue='2024-01-15T08:30:00.1234567' DataType='DateTime'"));
	}

	@Test
	void FiltersAreReplacedInPlaceAndInsideJoins()
	{
		XmlElement layer = Convert("SqlServer", "<SqlFilter SqlExpression='first'/><SqlConditionFilter SqlExpression='a = 1'/><SqlFilter SqlExpression='last'/>"
			+ "<SqlJoin><SqlQuery><SqlConditionFilter SqlExpression='@Compare.j~'><SqlCompareFilter ID='j' DataColumn='J' CompareType='=' CompareValue='2' DataType='Number'/></SqlConditionFilter></SqlQuery></SqlJoin>", "");
		// The converted filter keeps the condition filter's place between the two existing
		// SqlFilters, and a condition with no @Compare reference keeps its expression unchanged;
		// filters inside a SqlJoin's SqlQuery are converted too.
		assertEquals("a = 1", Attribute(layer, "SqlFilter[2]", "SqlExpression"));
		assertEquals("last", Attribute(layer, "SqlFilter[3]", "SqlExpression"));
		assertEquals("(@Data.J~ = 2)", Attribute(layer, "SqlJoin/SqlQuery/SqlFilter", "SqlExpression"));
		assertNull(layer.SelectSingleNode(".//SqlConditionFilter"));
	}

	@Test
	void MistakesInConditionFiltersAreReported()
	{
		// Each mistake throws a RuntimeException carrying the asserted message; a Number compare
		// needs a value, and Between needs both bounds, so a lone date fails.
		assertEquals("SqlConditionFilter element must include a SqlExpression attribute.", Failure("<SqlConditionFilter/>"));
		assertEquals("Each SqlCompareFilter must include an ID value.", Failure("<SqlConditionFilter SqlExpression='@Compare.a~'><SqlCompareFilter DataColumn='A' CompareValue='1'/></SqlConditionFilter>"));
		assertEquals("Each SqlCompareFilter must have a unique ID value.", Failure("<SqlConditionFilter SqlExpression='@Compare.a~ @Compare.b~'><SqlCompareFilter ID='b' DataColumn='A' CompareValue='1'/><SqlCompareFilter ID='b' DataColumn='A' CompareValue='1'/></SqlConditionFilter>"));
		assertEquals("Each SqlCompareFilter must include a DataColumn.", Failure("<SqlConditionFilter SqlExpression='@Compare.a~'><SqlCompareFilter ID='a' CompareValue='1'/></SqlConditionFilter>"));
		assertEquals("SqlCompareFilter must include a CompareValue when working with numeric data.", Failure("<SqlConditionFilter SqlExpression='@Compare.a~'><SqlCompareFilter ID='a' DataColumn='A' DataType='Number'/></SqlConditionFilter>"));
		assertEquals("Between requires a lower and upper value.", Failure("<SqlConditionFilter SqlExpression='@Compare.a~'><SqlCompareFilter ID='a' DataColumn='A' CompareType='Between' CompareValue='2024-01-01' DataType='Date'/></SqlConditionFilter>"));
	}

	static String Failure(String layer)
	{
		// The syntax is fixed at SqlServer, and assertThrows also fails the test when nothing is
		// thrown.
		return assertThrows(RuntimeException.class, () -> Convert("SqlServer", layer, "")).getMessage();
	}

	@Test
	void GroupsBecomeASortOnlyForGroupRowsWithColumnSummaries()
	{
		String groups = "<SqlGroup GroupColumn='Region'/>";
		String summary = "<DataTableColumn><DataColumnSummary/></DataTableColumn>";
		// Groups turn into a sort only with both a GroupHeaderRow and a DataColumnSummary; a
		// SummaryRow does not count, and a sort already given wins.
		assertEquals("Region", Attribute(Convert("SqlServer", groups, "<GroupHeaderRow/>" + summary), "SqlSort", "SortColumn"));
		assertNull(Convert("SqlServer", groups, "<GroupHeaderRow/>").SelectSingleNode("SqlSort"));
		assertNull(Convert("SqlServer", groups, "<SummaryRow/>" + summary).SelectSingleNode("SqlSort"));
		assertEquals("Given", Attribute(Convert("SqlServer", groups + "<SqlSort SortColumn='Given'/>", "<GroupHeaderRow/>" + summary), "SqlSort", "SortColumn"));
	}

	@Test
	void ColumnSummariesAreAddedOnceWhereRowsShowThem()
	{
		String summaries = "<DataTableColumn><DataColumnSummary ID='s1' DataColumn='A' Function='Sum'/><DataColumnSummary ID='s2' DataColumn='B'/></DataTableColumn>";
		// After two conversions there is one aggregate per level, so the second run adds nothing;
		// only one of the two summaries yields an element at each level, and group h gets none
		// because no row names it.
		XmlElement layer = Convert("SqlServer", "<SqlGroup ID='g'/><SqlGroup ID='h'/>", "<HeaderRow/><GroupHeaderRow GroupFilterID='g'/><GroupSummaryRow GroupFilterID='g'/>" + summaries);
		InfoCompatibility.ConvertDataLayer("SqlServer", layer);
		assertEquals(1, layer.SelectNodes("SqlAggregateColumn").get_Count());
		assertEquals(1, layer.SelectNodes("SqlGroup[@ID='g']/SqlAggregateColumn").get_Count());
		assertEquals(0, layer.SelectNodes("SqlGroup[@ID='h']/SqlAggregateColumn").get_Count());

		layer = Convert("SqlServer", "<SqlGroup ID='g'/>", "<GroupSummaryRow GroupFilterID='g'/>" + summaries);
		// Without the HeaderRow, the layer gets no aggregate of its own, and the only one found
		// lies inside the group.
		assertEquals(0, layer.SelectNodes("SqlAggregateColumn").get_Count());
		assertEquals(1, layer.SelectNodes(".//SqlAggregateColumn").get_Count());
	}
}

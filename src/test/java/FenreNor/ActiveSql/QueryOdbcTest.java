/*
 * Checks QueryOdbc's paging against a fixed command: the OFFSET and LIMIT it wraps around the
 * command, the Count(*) row count command, the cases that leave the command unpaged, and that its
 * date and random helpers throw NotImplementedException.
 */
package FenreNor.ActiveSql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import system.NotImplementedException;
import system.Xml.XmlDocument;

class QueryOdbcTest
{
	static final String COMMAND = "SELECT a FROM t";

	/**
	 * The layer string becomes the root element's name, which is how each test picks a DataLayer
	 * or another element.
	 */
	static QueryOdbc Query(String layer, int firstRow, int rowsToBuffer, int lastRow)
	{
		QueryOdbc query = new QueryOdbc();
		XmlDocument document = new XmlDocument();
		document.LoadXml("<" + layer + "/>");
		query._eleDataLayer = document.get_DocumentElement();
		query._iFirstRow = firstRow;
		query._iRowsToBuffer = rowsToBuffer;
		query._iLastRow = lastRow;
		query._sRowCountCommand = COMMAND;
		return query;
	}

	@Test
	void ServerSidePagingWrapsTheCommand()
	{
		QueryOdbc query = Query("DataLayer", 21, 20, 40);
		query.AddRowNumber();
		assertTrue(query._bServerSidePaging);
		// Rows 21 to 40: OFFSET skips the first 20 rows and LIMIT asks for 21, one more than the
		// 20 buffered.
		assertEquals("SELECT * FROM (SELECT a FROM t) A OFFSET 20 LIMIT 21", query.AddServerSidePaging(COMMAND));
		assertEquals("SELECT Count(*) As \"TotalRowCount\" FROM (SELECT a FROM t) \"lgxRowCount\"", query._sRowCountCommand);
	}

	@Test
	void PagingRules()
	{
		// Starting at row 1 needs no OFFSET, and ten buffered rows give LIMIT 11.
		assertEquals("SELECT * FROM (SELECT a FROM t) A LIMIT 11", Query("DataLayer", 1, 10, 10).AddServerSidePaging(COMMAND));

		QueryOdbc randomized = Query("DataLayer", 21, 20, 40);
		randomized._bRandomize = true;
		// A randomized query is left unpaged, yet the row count command is still wrapped in
		// Count(*).
		assertEquals(COMMAND, randomized.AddServerSidePaging(COMMAND));
		assertTrue(randomized._sRowCountCommand.startsWith("SELECT Count(*)"));

		// A last row of -1 turns paging off and empties the row count command.
		QueryOdbc unpaged = Query("DataLayer", 21, 20, -1);
		unpaged.AddRowNumber();
		assertFalse(unpaged._bServerSidePaging);
		assertEquals(COMMAND, unpaged.AddServerSidePaging(COMMAND));
		assertEquals("", unpaged._sRowCountCommand);

		// Paging applies only to a DataLayer element; under another name both commands stay as
		// given.
		QueryOdbc other = Query("SubDataLayer", 21, 20, 40);
		other.AddRowNumber();
		assertFalse(other._bServerSidePaging);
		assertEquals(COMMAND, other.AddServerSidePaging(COMMAND));
		assertEquals(COMMAND, other._sRowCountCommand);
	}

	@Test
	void DateFunctionsAreNotImplemented()
	{
		QueryOdbc query = new QueryOdbc();
		assertThrows(NotImplementedException.class, () -> query.TimePeriodFormula("d", "Year"));
		assertThrows(NotImplementedException.class, () -> query.IsoDateStringToDateFormula("2024-01-01", true));
		assertThrows(NotImplementedException.class, () -> query.DateFunction_AddDays("d", 1));
		assertThrows(NotImplementedException.class, () -> query.Randomize(COMMAND));
	}
}

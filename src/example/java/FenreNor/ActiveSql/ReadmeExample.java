/*
 * Runs each helper the README shows once, on input built in place, and prints what it returns:
 * data-layer conversion, group IDs and join keys, a list union, a query logger, a provider type
 * and its Java serialization round trip, reflection over types, ODBC paging, and dialect formulas.
 * The one conversion given a filter without ID or CompareType is wrapped in a catch, so its
 * RuntimeException is printed and the later steps still run.
 */
package FenreNor.ActiveSql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import FenreNor.IQueryLogger;
import FenreNor.ProviderDataType;
import FenreNor.rdNullLogger;
import FenreNor.Utilities.InfoCompatibility;
import FenreNor.Utilities.Lists;

import system.Collections.Generic.List_1;
import system.ObjectRefWrapper;
import system.Reflection.Assembly;
import system.Reflection.AssemblyTitleAttribute;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * The README's example: builds its own input and prints what each job gives. It sits in
 * FenreNor.ActiveSql to call the dialects' hooks as the engine's query builder does.
 */
public class ReadmeExample
{
	/**
	 * Wraps the layer markup in a DataTable with a sort, summary rows, a group summary bound to
	 * rdGrp0 and a Sum over Amount, and returns the DataLayer element from a newly parsed
	 * document.
	 */
	static XmlElement DataLayer(String layer)
	{
		XmlDocument document = new XmlDocument();
		document.LoadXml("<DataTable><DataLayer rdSortColumn='colName' rdSortDirection='Descending'>" + layer + "</DataLayer>"
			+ "<SummaryRow/><GroupSummaryRow GroupFilterID='rdGrp0'/>"
			+ "<DataTableColumn><DataColumnSummary ID='total' DataColumn='Amount' Function='Sum'/></DataTableColumn></DataTable>");
		return (XmlElement) document.SelectSingleNode("//DataLayer");
	}

	static String Text(List_1 list)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.get_Count(); i++)
			text.append(i == 0 ? "" : ", ").append(list.get_Item$LSystem_Object$$$T$$List_1$I$(i));
		return text.toString();
	}

	static List_1 Strings(String... items)
	{
		List_1 list = new List_1(Type.GetType("System.Collections.Generic.List`1[System.String]", true));
		for (String item : items)
			list.Add$V$List_1$LSystem_Object$$$T$$(item);
		return list;
	}

	public static void main(String[] args) throws Exception
	{
		// The condition filter's expression names its two compare filters by their IDs big and
		// name, and the group's ID rdGrp0 matches the GroupSummaryRow's GroupFilterID.
		String layer = "<FormattedColumn ID='colName' DataColumn='CustomerName'/>"
			+ "<SqlConditionFilter SqlExpression='@Compare.big~ AND @Compare.name~'>"
			+ "<SqlCompareFilter ID='big' DataColumn='Amount' CompareType='&gt;' CompareValue='100' DataType='Number'/>"
			+ "<SqlCompareFilter ID='name' DataColumn='CustomerName' CompareType='StartsWith' CompareValue='Ab'/></SqlConditionFilter>"
			+ "<SqlGroup ID='rdGrp0' GroupColumn='Region'/>";
		for (String syntax : new String[] { "SqlServer", "PostgreSQL" })
		{
			// The print reads this same element after the call, so a new layer per syntax keeps
			// one syntax's changes out of the next output.
			XmlElement dataLayer = DataLayer(layer);
			InfoCompatibility.ConvertDataLayer(syntax, dataLayer);
			System.out.println("ConvertDataLayer, " + syntax + ": " + dataLayer.get_OuterXml());
		}
		try
		{
			// The expression points at @Compare.x~, which no compare filter's ID matches.
			InfoCompatibility.ConvertDataLayer("SqlServer", DataLayer("<SqlConditionFilter SqlExpression='@Compare.x~'><SqlCompareFilter DataColumn='Amount' CompareValue='1'/></SqlConditionFilter>"));
		}
		catch (RuntimeException mistake)
		{
			System.out.println("ConvertDataLayer reports: " + mistake.getMessage());
		}

		XmlElement grouped = DataLayer(layer);
		System.out.println("GetNextGroupID: " + GroupDetail.GetNextGroupID(grouped));
		GroupDetail group = new GroupDetail();
		// Both fields hold Region, so by the rule GroupDetailTest checks, each key once in
		// first-seen order, the keys come out as CustomerID, Region, OrderID.
		for (String[] keys : new String[][] { { "CustomerID", "Region" }, { "Region", "OrderID" } })
		{
			FieldDetail field = new FieldDetail();
			field.JoinKeys = Strings(keys);
			group.ColumnDetails.Add$V$List_1$LSystem_Object$$$T$$(field);
		}
		System.out.println("GetJoinKeys: " + Text(group.GetJoinKeys()));
		List_1 target = Strings("a", "b");
		int added = Lists.Union_1(target, Strings("b", "c", "c"), Lists.__Attrib._INSTANCE.GetMethod("Union").MakeGenericMethod(new Type[] { Type.GetType("System.String", true) }));
		System.out.println("Union_1: added " + added + ", now " + Text(target));

		IQueryLogger logger = new rdNullLogger();
		logger.LogQuery("SELECT * FROM Orders", "orders");
		System.out.println("rdNullLogger logged a query and kept nothing");

		ProviderDataType type = new ProviderDataType();
		type.set_ProviderDbType("NVarChar");
		type.set_TypeName("nvarchar");
		System.out.println("ProviderDataType: " + type.get_ProviderDbType() + ", " + type.get_TypeName() + ", OleDbType " + type.get_OleDbType());

		Assembly assembly = type._GetType().get_Assembly();
		System.out.println("Assembly: " + assembly.get_FullName());
		// Only the first AssemblyTitleAttribute is read and inherited ones aren't searched; an
		// assembly without one gives an empty array, on which index 0 throws.
		Object title = assembly.GetCustomAttributes(Type.GetType("System.Reflection.AssemblyTitleAttribute", true), false)[0];
		System.out.println("Title: " + ((AssemblyTitleAttribute) title).get_Title());
		Type described = group._GetType();
		System.out.println("Type: " + described.get_FullName() + " : " + described.get_BaseType().get_FullName() + ", GetNextGroupID("
			+ ((GroupDetail.__Attrib) described).GetMethod("GetNextGroupID").GetParameters()[0].get_Name() + ")");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream at the end of this block flushes it into bytes, which must happen
		// before those bytes are read back.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(type);
		}
		ProviderDataType read = (ProviderDataType) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		System.out.println("Read back: " + read.get_ProviderDbType() + ", " + read.get_TypeName());

		QueryOdbc odbc = new QueryOdbc();
		// A DataLayer element with rows 21 to 40 and 20 buffered is the case QueryOdbcTest pages
		// as OFFSET 20 LIMIT 21, with AddRowNumber called first as there.
		odbc._eleDataLayer = grouped;
		odbc._iFirstRow = 21;
		odbc._iRowsToBuffer = 20;
		odbc._iLastRow = 40;
		odbc._sRowCountCommand = "SELECT * FROM Orders";
		odbc.AddRowNumber();
		System.out.println("QueryOdbc paging " + odbc._bServerSidePaging + ": " + odbc.AddServerSidePaging("SELECT * FROM Orders"));
		System.out.println("QueryOdbc row count: " + odbc._sRowCountCommand);

		QueryOpenEdge openEdge = new QueryOpenEdge();
		// An April fiscal start leaves FirstDayOfWeek as it is but shifts FiscalQuarter, so a May
		// date is in fiscal quarter 1.
		openEdge._firstMonthOfFiscalYear = 4;
		System.out.println("QueryOpenEdge FirstDayOfWeek: " + openEdge.TimePeriodFormula("OrderDate", "FirstDayOfWeek"));
		System.out.println("QueryOpenEdge FiscalQuarter: " + openEdge.TimePeriodFormula("OrderDate", "FiscalQuarter"));
		QueryVertica vertica = new QueryVertica();
		System.out.println("QueryVertica LastDayOfQuarter: " + vertica.TimePeriodFormula("OrderDate", "LastDayOfQuarter"));
		System.out.println("QueryVertica MonthName: " + vertica.TimePeriodFormula("OrderDate", "MonthName"));
		System.out.println("QueryVertica max of a boolean: " + vertica.AggregateFormula("Max", "Shipped", "boolean", new ObjectRefWrapper()));
	}
}

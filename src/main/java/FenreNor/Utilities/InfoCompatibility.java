/*
 * Upgrades a DataLayer XML element in place to the current layout and builds SQL condition text
 * for its filters. ConvertDataLayer is the only public entry and runs four rewrites in a fixed
 * order. An interactive sort attribute becomes a SqlSort child, and each SqlConditionFilter
 * becomes a SqlFilter whose @Compare tokens are replaced by SQL snippets. Nested SqlGroup columns
 * may become a SqlSort, and DataColumnSummary entries on the parent become SqlAggregateColumn
 * children. The snippet builders return String.Format templates, with {0} the column, {1} the
 * operator and {2} the value, chosen through static lookup maps that are built lazily on first
 * use.
 */
package FenreNor.Utilities;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.Collections.Generic.List_1;
import system.Collections.IEnumerator;
import system.DateTime;
import system.Decimal;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.ValueTypeRefWrapper;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Holds only static helpers; because the class is abstract, instances exist only through
 * subclasses, and the constructor just forwards the wrapped instance to the base class.
 */
public abstract class InfoCompatibility extends system.Object implements Cloneable, ITypeableImplementable {

	
	public static final long serialVersionUID = 13303790L;
	public static final  long versionSignature = 1355918497L;
	
	public InfoCompatibility(ITypeable underlyingInstance)
	{
		super(underlyingInstance);
	}
	private static Class loadedClass;
	/**
	 * Caches the Class object for this type name in loadedClass on first call, then returns the
	 * shared metadata instance only when the runtime class equals it exactly; any other runtime
	 * class, a subclass included, yields null.
	 */
	public system.Type _GetType() throws ClassNotFoundException
	{
		return (loadedClass == null ? loadedClass = java.lang.Class.forName("FenreNor.Utilities.InfoCompatibility") : loadedClass).equals(getClass()) ? __Attrib._INSTANCE : null; 
	}
    
    /**
     * Reflection metadata for this type: its name, its base type and per-method descriptors that
     * are built on demand from a lowercase method name.
     */
    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable
	{
		/**
		 * The single shared metadata instance, which _GetType returns and the generic type lookups
		 * below are given.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;
		
		/**
		 * Records the full type name and namespace, then System.Object as the base type.
		 */
		public void createTypeData()
		{
			addTypeData("FenreNor.Utilities.InfoCompatibility", "FenreNor", 1048960, null, null, null);
			addBaseType("System.Object");
		}
		
		public void createReflectionCache()
		{
			InitReflectionCache(6, 0);
		}
		
		/**
		 * Names of the nine private static helpers; ConvertDataLayer is reported separately below
		 * as the one non-private method.
		 */
		protected String[] GetPrivateMethodsNames()
		{
			return new String[]{ "ConvertInteractiveSort", "ConvertSqlConditionFilter", "ExpressionMask", "NumericExpression", "StringExpression", "DateTimeExpression", "AddDataColumnSummary", "ConvertGroupsIntoSort", "GetActualDataType", };
		}
		
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]{ "ConvertDataLayer", };
		}
		
		/**
		 * Matches on the lowercase method name, so callers must lower-case it first; each branch
		 * returns a one-element array, and an unknown name returns null. In every parameter array
		 * slot 0 describes the return value: null for the void methods and an unnamed
		 * System.String for the string-returning ones, with the named parameters following from
		 * slot 1.
		 */
		protected clr.compiler.MethodData[] createMethodData(String methodName)
		{
			if (methodName.equals("adddatacolumnsummary"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("AddDataColumnSummary", "AddDataColumnSummary", 145, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 0, types)}, types, 0, 0, 7);
				return datas;
			}
			
			if (methodName.equals("convertdatalayer"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("ConvertDataLayer", "ConvertDataLayer", 150, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("sSqlSyntax", "System.String", 1, 0, types), createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 2, 0, types)}, types, 0, 0, 0);
				return datas;
			}
			
			if (methodName.equals("convertgroupsintosort"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("ConvertGroupsIntoSort", "ConvertGroupsIntoSort", 145, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 0, types)}, types, 0, 0, 8);
				return datas;
			}
			
			if (methodName.equals("convertinteractivesort"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("ConvertInteractiveSort", "ConvertInteractiveSort", 145, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("sSqlSyntax", "System.String", 1, 0, types), createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 2, 0, types)}, types, 0, 0, 1);
				return datas;
			}
			
			if (methodName.equals("convertsqlconditionfilter"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("ConvertSqlConditionFilter", "ConvertSqlConditionFilter", 145, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("sSqlSyntax", "System.String", 1, 0, types), createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 2, 0, types)}, types, 0, 0, 2);
				return datas;
			}
			
			if (methodName.equals("datetimeexpression"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("DateTimeExpression", "DateTimeExpression", 145, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("sSqlSyntax", "System.String", 1, 0, types)}, types, 0, 0, 6);
				return datas;
			}
			
			if (methodName.equals("expressionmask"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("ExpressionMask", "ExpressionMask", 145, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("sSqlSyntax", "System.String", 1, 0, types), createParameterInfo("bCaseSensitive", "System.Boolean", 2, 0, types), createParameterInfo("sDataColumn", "System.String", 3, 0, types), createParameterInfo("sCompareType", "System.String", 4, 0, types), createParameterInfo("sCompareValue", "System.String", 5, 0, types), createParameterInfo("sDataType", "System.String", 6, 0, types)}, types, 0, 0, 3);
				return datas;
			}
			
			if (methodName.equals("getactualdatatype"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("GetActualDataType", "GetActualDataType", 145, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 0, types), createParameterInfo("sDataColumn", "System.String", 2, 0, types), createParameterInfo("sDataType", "System.String", 3, 0, types)}, types, 0, 0, 9);
				return datas;
			}
			
			if (methodName.equals("numericexpression"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("NumericExpression", "NumericExpression", 145, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("sSqlSyntax", "System.String", 1, 0, types), createParameterInfo("bCaseSensitive", "System.Boolean", 2, 0, types), createParameterInfo("sCompareType", "System.String", 3, 0, types), createParameterInfo("sDataType", "System.String", 4, 0, types)}, types, 0, 0, 4);
				return datas;
			}
			
			if (methodName.equals("stringexpression"))
			{
				clr.compiler.MethodData[] datas = new clr.compiler.MethodData[1];
				system.GenericParameterType[] types = null;
				datas[0] = clr.compiler.TypeInfo.CreateMethodData("StringExpression", "StringExpression", 145, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("sSqlSyntax", "System.String", 1, 0, types), createParameterInfo("bCaseSensitive", "System.Boolean", 2, 0, types), createParameterInfo("sCompareType", "System.String", 3, 0, types), createParameterInfo("sDataType", "System.String", 4, 0, types)}, types, 0, 0, 5);
				return datas;
			}
			
			return null;
		}
	}
    /**
     * Mutates eleDataLayer in place, and every new element is created through its OwnerDocument;
     * sSqlSyntax only affects the SQL snippets written into converted filters.
     */
    public static  void ConvertDataLayer(String sSqlSyntax, XmlElement eleDataLayer)
    {
        // These "Convert-" functions make sure that the DataLayer XML conforms to the latest version of the specification.
        //  The order that they are called in is important.  However, the order that these are defined in below is not important.
        
        ConvertInteractiveSort(sSqlSyntax, eleDataLayer);
        ConvertSqlConditionFilter(sSqlSyntax, eleDataLayer);
        // Runs after ConvertInteractiveSort because it returns early once a SqlSort or
        // rdSortColumn exists, so an interactive sort always wins over a sort derived from groups.
        ConvertGroupsIntoSort(eleDataLayer);
        // Reads the rows and summaries of the parent node, so a data layer with no parent is left
        // unchanged by this step.
        AddDataColumnSummary(eleDataLayer);
    }
    /**
     * Replaces all SqlSort children with one built from the rdSortColumn and rdSortDirection
     * attributes; when rdSortColumn is missing or empty nothing changes and existing SqlSort
     * elements are kept. sSqlSyntax is not read here.
     */
    private static  void ConvertInteractiveSort(String sSqlSyntax, XmlElement eleDataLayer)
    {
        // Old code used an ID for the sort column.  New code uses the DataColumn for the sort column.
        String sSortColumn = eleDataLayer.GetAttribute("rdSortColumn");
        // An absent rdSortDirection gives an empty string, which is still written out as the
        // SortSequence attribute.
        String sSortSequence = eleDataLayer.GetAttribute("rdSortDirection");
        if (StringStaticWrapper.IsNullOrEmpty(sSortColumn))
            return;
        
        // SqlSort children are copied into a list first and removed afterwards, so the node list
        // is never changed while it is being enumerated.
        List_1 aSortElements = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Xml.XmlElement]", __Attrib._INSTANCE, 0));
        XmlNodeList nlSorts = eleDataLayer.SelectNodes("SqlSort");
        IEnumerator iterSorts = nlSorts.GetEnumerator();
        try
        {
            while (iterSorts.MoveNext())
            {
                XmlElement xE = (XmlElement) iterSorts.get_Current();
                aSortElements.Add$V$List_1$LSystem_Object$$$T$$(xE);
            }
        }
        finally
        {
            // Mirrors a foreach loop: the enumerator is disposed only when it implements
            // IDisposable, and this runs even if the loop throws.
            if (iterSorts instanceof IDisposable)
                ((IDisposable) iterSorts).Dispose();
        }
        // Each element is detached from its own parent, which is eleDataLayer because the
        // selection matched only direct children.
        for (int i = 0; i < aSortElements.get_Count(); i++)
        {
            ((XmlElement) aSortElements.get_Item$LSystem_Object$$$T$$List_1$I$(i)).get_ParentNode().RemoveChild((XmlElement) aSortElements.get_Item$LSystem_Object$$$T$$List_1$I$(i));
        }        
        if (StringStaticWrapper.IsNullOrEmpty(sSortColumn))
            return;
        
        // An ID that matches a FormattedColumn is translated to that column's DataColumn; for
        // example rdSortColumn col1 with a FormattedColumn of ID col1 and DataColumn Amount gives
        // SortColumn Amount. With no match the attribute value is used as the data column name
        // directly.
        XmlNode nodeFormatted = eleDataLayer.SelectSingleNode(StringStaticWrapper.Format("FormattedColumn[@ID='{0}']", sSortColumn));
        if (nodeFormatted != null)
            sSortColumn = ((XmlElement)nodeFormatted).GetAttribute("DataColumn");
        
        // The new SqlSort is appended as the last child; rdSortColumn stays on the element, which
        // on its own also keeps ConvertGroupsIntoSort from adding a sort.
        XmlElement eleSort = eleDataLayer.get_OwnerDocument().CreateElement("SqlSort");
        eleSort.SetAttribute("SortColumn", sSortColumn);
        eleSort.SetAttribute("SortSequence", sSortSequence);
        eleDataLayer.AppendChild(eleSort);
    }
    /**
     * Rewrites every direct SqlConditionFilter child into a SqlFilter with a finished
     * SqlExpression, then repeats the work for each SqlJoin/SqlQuery element, recursing through
     * nested joins. An invalid filter throws before any filter of the same element is replaced,
     * since replacement runs only after all of that element's filters were processed.
     */
    private static  void ConvertSqlConditionFilter(String sSqlSyntax, XmlElement eleDataLayer)
    {
        try
        {
            DateTime dtTemp = new DateTime();   // Filled by TryParse when checking for a Date or DateTime compare value.
            Decimal nValue = new Decimal();     // Filled by TryParse when checking for a numeric compare value.
            Dictionary_2 aCorrectedFilters;
            KeyValuePair_2 kvpFilter;
            Dictionary_2$Enumerator iterCorrectedFilters;
            
            XmlNodeList nlConditionFilters = eleDataLayer.SelectNodes("SqlConditionFilter");
            // With no condition filters the method returns here, which also skips the
            // SqlJoin/SqlQuery recursion below for this element.
            if (nlConditionFilters.get_Count() == 0)
                return;
            
            // Maps each original filter to its replacement; the swap waits until enumeration ends
            // so the node list is not altered while it is read.
            aCorrectedFilters = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Xml.XmlElement,System.Xml.XmlElement]", __Attrib._INSTANCE, 3));
            IEnumerator iterConditionFilters = nlConditionFilters.GetEnumerator();
            try
            {
                while (iterConditionFilters.MoveNext())
                {
                    XmlElement eleFilter = (XmlElement) iterConditionFilters.get_Current();
                    String sExpression = eleFilter.GetAttribute("SqlExpression");
                    // A missing or empty SqlExpression throws at once, before any compare filter
                    // of this element is looked at.
                    if (StringStaticWrapper.IsNullOrEmpty(sExpression))
                        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("SqlConditionFilter element must include a SqlExpression attribute."));

                    // An expression without @Compare. tokens is copied as is into a plain SqlFilter.
                    // Otherwise each SqlCompareFilter element fills in its own token of the expression.
                    if (StringStaticWrapper.Contains(sExpression, "@Compare."))
                    {
                        // Holds the tokens already filled for this filter, so two SqlCompareFilter
                        // children with the same ID are rejected.
                        List_1 aUsedTokens = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 4));
                        String sID ;
                        String sDataColumn ;
                        String sCompareType ;
                        String sCompareValue ;
                        String sDataType ;
                        String sActualDataType ;
                        String sToken ;
                        boolean bCaseSensitive ;
                        String sCompareExpression ;
                        
                        XmlNodeList nlCompareFilters = eleFilter.SelectNodes("SqlCompareFilter");
                        IEnumerator iterCompareFilters = nlCompareFilters.GetEnumerator();
                        try
                        {
                            while (iterCompareFilters.MoveNext())
                            {
                                XmlElement eleCompare = (XmlElement) iterCompareFilters.get_Current();
                                sID = eleCompare.GetAttribute("ID");
                                sDataColumn = eleCompare.GetAttribute("DataColumn");
                                sCompareType = eleCompare.GetAttribute("CompareType");
                                // Single quotes are doubled so the value can sit inside a quoted
                                // SQL literal: it's becomes it''s.
                                sCompareValue = StringStaticWrapper.Replace(eleCompare.GetAttribute("CompareValue"), "'", "''");
                                sDataType = eleCompare.GetAttribute("DataType");
                                // The token has the form @Compare.ID~, so for ID 3 the text
                                // @Compare.3~ in the expression is what gets replaced.
                                sToken = StringStaticWrapper.Format("@Compare.{0}~", sID);
                                bCaseSensitive = false;

                                // Use the SqlColumn's DataType when it is an nvarchar or nchar type.
                                sActualDataType = GetActualDataType(eleDataLayer, sDataColumn, sDataType);

                                // 1 = StringComparison.CurrentCultureIgnoreCase
                                if (StringStaticWrapper.StartsWith(sActualDataType, "nvarchar", 1)
                                || StringStaticWrapper.StartsWith(sActualDataType, "nchar", 1))
                                    sDataType = sActualDataType;
                                // A bare column name is wrapped as a data token, Amount becoming
                                // @Data.Amount~; this runs after the SqlColumn lookup above, which
                                // needs the bare name.
                                if (!StringStaticWrapper.StartsWith(sDataColumn, "@Data."))
                                    sDataColumn = StringStaticWrapper.Format("@Data.{0}~", sDataColumn);
                                // Not-equal is normalized to != before the snippet is built, so
                                // the snippet builders receive != for this operator.
                                if (StringStaticWrapper.Equals(sCompareType, "<>"))
                                    sCompareType = "!=";
                                // Only the exact text True turns on case-sensitive matching; any
                                // other value, true included, leaves it off.
                                if (StringStaticWrapper.Equals(eleCompare.GetAttribute("CaseSensitive"), "True"))
                                    bCaseSensitive = true;
                                // The ID check runs after the token was built from it, but an
                                // empty ID throws before that token is ever used.
                                if (StringStaticWrapper.IsNullOrEmpty(sID))
                                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Each SqlCompareFilter must include an ID value."));
                                if (aUsedTokens.Contains$Z$List_1$LSystem_Object$$$T$$(sToken))
                                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Each SqlCompareFilter must have a unique ID value."));
                                aUsedTokens.Add$V$List_1$LSystem_Object$$$T$$(sToken);
                                if (StringStaticWrapper.IsNullOrEmpty(eleCompare.GetAttribute("DataColumn")))
                                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Each SqlCompareFilter must include a DataColumn."));
                                // A Number type with no CompareValue is rejected; for other types
                                // an empty value goes into the snippet as an empty literal.
                                if (StringStaticWrapper.Equals(sDataType, "Number") && StringStaticWrapper.IsNullOrEmpty(sCompareValue))
                                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("SqlCompareFilter must include a CompareValue when working with numeric data."));                    
                                // For types starting with Date that pass Strings.IsDateTime, a
                                // value that TryParse accepts is rewritten in the sortable s
                                // pattern, yyyy-MM-ddTHH:mm:ss; if parsing fails the original text
                                // stays.
                                if (StringStaticWrapper.StartsWith(sDataType, "Date") && Strings.IsDateTime(sCompareValue))
                                {
                                    dtTemp = DateTime.get_Now();
                                    if (DateTime.TryParse(sCompareValue, dtTemp))
                                        sCompareValue = dtTemp.ToString("s");
                                }
                                else if (StringStaticWrapper.IsNullOrEmpty(sDataType) && !StringStaticWrapper.IsNullOrEmpty(sCompareValue))
                                {
                                    // With no DataType, a value that parses as a decimal, such as
                                    // 12.5, switches the filter to Number, so NumericExpression
                                    // builds it without quotes.
                                    nValue = new Decimal();
                                    nValue.__Ctor__(0, null);
                                    if (Decimal.TryParse(sCompareValue, nValue))
                                        sDataType = "Number";
                                }
                                // The snippet replaces every occurrence of this token in the
                                // expression, not just the first one.
                                sCompareExpression = ExpressionMask(sSqlSyntax, bCaseSensitive, sDataColumn, sCompareType, sCompareValue, sDataType);
                                sExpression = StringStaticWrapper.Replace(sExpression, sToken, sCompareExpression);
                                // Once no @Compare. text remains the loop stops, so any later
                                // SqlCompareFilter children are neither validated nor used.
                                if (!StringStaticWrapper.Contains(sExpression, "@Compare."))
                                    break;
                            }
                        }
                        finally
                        {
                            if (iterCompareFilters instanceof IDisposable)
                                ((IDisposable) iterCompareFilters).Dispose();
                        }
                    }

                    // Both branches end here; the replacement SqlFilter carries only the final
                    // SqlExpression, and no other attribute or child of the original is copied.
                    XmlElement eleFixedFilter = eleFilter.get_OwnerDocument().CreateElement("SqlFilter");
                    eleFixedFilter.SetAttribute("SqlExpression", sExpression);
                    aCorrectedFilters.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(eleFilter, eleFixedFilter);
                }
            }
            finally
            {
                if (iterConditionFilters instanceof IDisposable)
                    ((IDisposable) iterConditionFilters).Dispose();
            }
            iterCorrectedFilters = aCorrectedFilters.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
            try
            {
                while (iterCorrectedFilters.MoveNext())
                {
                    kvpFilter = iterCorrectedFilters.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
                    // Inserting the new element before the original keeps the filter's position
                    // among its siblings.
                    eleDataLayer.InsertBefore((XmlElement) kvpFilter.get_Value(), (XmlElement) kvpFilter.get_Key());
                    // Removing the original also discards its SqlCompareFilter children, since
                    // they were not moved to the new element.
                    eleDataLayer.RemoveChild((XmlElement) kvpFilter.get_Key());
                }
            }
            finally
            {
                iterCorrectedFilters.Dispose();
            }
            // Each join query is converted as a data layer of its own, so its GetActualDataType
            // lookups use that query's SqlColumn children.
            XmlNodeList nlJoins = eleDataLayer.SelectNodes("SqlJoin/SqlQuery");
            IEnumerator iterJoins = nlJoins.GetEnumerator();
            try
            {
                while (iterJoins.MoveNext())
                {
                    XmlElement eleJoin = (XmlElement) iterJoins.get_Current();
                    ConvertSqlConditionFilter(sSqlSyntax, eleJoin);
                }
            }
            finally
            {
                if (iterJoins instanceof IDisposable)
                    ((IDisposable) iterJoins).Dispose();
            }
        }
        catch (Throwable thrown)
        {
            // Any throwable, checked or not, is thrown again unchanged through the helper at the
            // end of the class.
            throw rethrow(thrown);
        }
    }
    private static  String ExpressionMask(String sSqlSyntax, boolean bCaseSensitive, String sDataColumn, String sCompareType, String sCompareValue, String sDataType)
    {
        try
        {
            String sResult = "";
            
            if (StringStaticWrapper.Equals(sDataType, "Number"))
                sResult = NumericExpression(sSqlSyntax, bCaseSensitive, sCompareType, sDataType);
            else if (StringStaticWrapper.Equals(sDataType, "Date") || StringStaticWrapper.Equals(sDataType, "DateTime"))
            {
                // Between is handled only for Date types: the value is split on commas with empty
                // pieces dropped and must yield exactly two parts, so A,,B still counts as two
                // while A alone throws.
                if (StringStaticWrapper.Equals(sCompareType, "Between"))
                {
                    // 1 = StringSplitOptions.RemoveEmptyEntries
                    String[] rangeValues = StringStaticWrapper.Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(sCompareValue, new char[]{','}, 1);
                    if (rangeValues.length != 2)
                        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Between requires a lower and upper value."));
                    // Both halves are formatted here with >= and <= as {1}, so the result is
                    // returned directly rather than going through the final Format a second time.
                    sResult = StringStaticWrapper.Format(DateTimeExpression(sSqlSyntax), sDataColumn, ">=", rangeValues[0]);
                    sResult = StringStaticWrapper.Concat(sResult, StringStaticWrapper.Format(StringStaticWrapper.Concat(" AND ", DateTimeExpression(sSqlSyntax)), sDataColumn, "<=", rangeValues[1]));
                    return sResult;
                }
                else
                    sResult = DateTimeExpression(sSqlSyntax);
            }
            else
                sResult = StringExpression(sSqlSyntax, bCaseSensitive, sCompareType, sDataType);
            // {0} receives the column token, {1} the operator and {2} the value; templates that
            // hard-code their operator just leave {1} unused.
            return StringStaticWrapper.Format(sResult, sDataColumn, sCompareType, sCompareValue);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    /**
     * Built on the first call that has a compare type, then shared by all later calls; it maps
     * operator text to a case index.
     */
    private static Dictionary_2 numericOperators = null;
    private static  String NumericExpression(String sSqlSyntax, boolean bCaseSensitive, String sCompareType, String sDataType)
    {
        // Receives the matched index through the by-reference wrapper that is passed to
        // TryGetValue.
        ClrInt32 operatorIndex = Boxer.Box(0);
        if (sCompareType != null)
        {
            if (numericOperators == null)
            {
                // The capacity of 9 matches the nine entries added below.
                Dictionary_2 operatorMap = new Dictionary_2(9, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", __Attrib._INSTANCE, 5));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("!=", Boxer.Box(0));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("<>", Boxer.Box(1));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("StartsWith", Boxer.Box(2));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("NotStartsWith", Boxer.Box(3));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("NotContains", Boxer.Box(4));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Starts With", Boxer.Box(5));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Not Starts With", Boxer.Box(6));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Contains", Boxer.Box(7));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Not Contains", Boxer.Box(8));
                numericOperators = operatorMap;
            }
            if (numericOperators.TryGetValue(sCompareType, ValueTypeRefWrapper.Box(operatorIndex)))
            {
                switch (operatorIndex.getValue())
                {
                    case 0:
                    case 1:
                    {
                        // The value stays unquoted, for example (@Data.Qty~ != 5).
                        return "({0} != {2})";
                    }
                    
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    {
                        // Numeric values don't have a StartsWith/Contains.  But just in case we get one, we will treat it the same as a string.
                        return StringExpression(sSqlSyntax, bCaseSensitive, sCompareType, sDataType);
                    }
                    
					default:
						break;

                }
            }
        }
        return "({0} {1} {2})";
    }
    /**
     * Built on first use and shared; it has no != entry, so != reaches the generic template at the
     * end of StringExpression.
     */
    private static Dictionary_2 stringOperators = null;
    /**
     * Returns a quoted template for text comparisons. Not-equal, starts-with and contains
     * operators get special forms, and every other operator uses the generic form at the end,
     * which lowers both sides unless bCaseSensitive is set.
     */
    private static  String StringExpression(String sSqlSyntax, boolean bCaseSensitive, String sCompareType, String sDataType)
    {
        ClrInt32 operatorIndex = Boxer.Box(0);
        ClrInt32 syntaxIndex = Boxer.Box(0);
        // The N' prefix marks a national-character literal and is used when the type starts with
        // NVarChar or NChar in any case, so nvarchar(50) gives N'value'.
        String sPrefix = "'";
        String sTemplate = "";
        // 1 = StringComparison.CurrentCultureIgnoreCase
        if (StringStaticWrapper.StartsWith(sDataType, "NVarChar", 1) || StringStaticWrapper.StartsWith(sDataType, "NChar", 1))
            sPrefix = "N'";
        
        if (sCompareType != null)
        {
            if (stringOperators == null)
            {
                Dictionary_2 operatorMap = new Dictionary_2(8, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", __Attrib._INSTANCE, 5));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("<>", Boxer.Box(0));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("StartsWith", Boxer.Box(1));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("NotStartsWith", Boxer.Box(2));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("NotContains", Boxer.Box(3));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Starts With", Boxer.Box(4));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Not Starts With", Boxer.Box(5));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Contains", Boxer.Box(6));
                operatorMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Not Contains", Boxer.Box(7));
                stringOperators = operatorMap;
            }
            if (stringOperators.TryGetValue(sCompareType, ValueTypeRefWrapper.Box(operatorIndex)))
            {
                switch (operatorIndex.getValue())
                {
                    case 0:
                    {
                        // This form ignores bCaseSensitive; a != operator arriving from
                        // ConvertSqlConditionFilter instead reaches the generic template, which
                        // does honor it.
                        return StringStaticWrapper.Concat("({0} != ", sPrefix, "{2}')");
                    }
                    
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    {
                        // Every starts-with template below tests for position 1, and the compare
                        // type then edits its ) = 1) ending.
                        sTemplate = "";
                        if (sSqlSyntax != null)
                        {
                            if (stringSyntaxes == null)
                            {
                                Dictionary_2 syntaxMap = new Dictionary_2(6, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", __Attrib._INSTANCE, 5));
                                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("SqlServer", Boxer.Box(0));
                                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("MySql", Boxer.Box(1));
                                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Oracle", Boxer.Box(2));
                                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("PostgreSQL", Boxer.Box(3));
                                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Redshift", Boxer.Box(4));
                                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Vertica", Boxer.Box(5));
                                stringSyntaxes = syntaxMap;
                            }
                            if (stringSyntaxes.TryGetValue(sSqlSyntax, ValueTypeRefWrapper.Box(syntaxIndex)))
                            {
                                switch (syntaxIndex.getValue())
                                {
                                    // For the first syntax key, case-sensitive matching uses a
                                    // case-sensitive collation instead of lower(); the insensitive
                                    // form lowers both sides, for example
                                    // (charindex(lower('ab'),lower(@Data.Name~)) = 1).
                                    case 0:
                                    {
                                        if (bCaseSensitive)
                                            sTemplate = StringStaticWrapper.Concat("(charindex(", sPrefix, "{2}',{0} COLLATE Latin1_General_CS_AS) = 1)");
                                        else
                                            sTemplate = StringStaticWrapper.Concat("(charindex(lower(", sPrefix, "{2}'),lower({0})) = 1)");
                                        
                                        break;
                                    }
                                    
                                    // Indices 1 and 2 use instr with the column first and the
                                    // searched value second, the opposite argument order from
                                    // charindex.
                                    case 1:
                                    case 2:
                                    {
                                        sTemplate = StringStaticWrapper.Concat("(instr(lower({0}),lower(", sPrefix, "{2}')) = 1)");
                                        break;
                                    }
                                    
                                    // Indices 3 to 5 use position(value in column).
                                    case 3:
                                    case 4:
                                    case 5:
                                    {
                                        sTemplate = StringStaticWrapper.Concat("(position(lower(", sPrefix, "{2}') in lower({0})) = 1)");
                                        break;
                                    }
                                    
                                    default:
                                    {
                                        sTemplate = StringStaticWrapper.Concat("(charindex(", sPrefix, "{2}',{0} COLLATE Latin1_General_CS_AS) = 1)");
                                        break;
                                    }
                                    
                                }
                            }
                            else
                            {
                                // A syntax name not found in the map falls back to the charindex
                                // form with the case-sensitive collation, and so does a null
                                // syntax below.
                                sTemplate = StringStaticWrapper.Concat("(charindex(", sPrefix, "{2}',{0} COLLATE Latin1_General_CS_AS) = 1)");
                            }
                        }
                        else
                        {
                            sTemplate = StringStaticWrapper.Concat("(charindex(", sPrefix, "{2}',{0} COLLATE Latin1_General_CS_AS) = 1)");
                        }
                        // Contains turns = 1 into > 0, both not-contains spellings into = 0 and
                        // both not-starts-with spellings into != 1, while starts-with keeps = 1;
                        // for example Contains on index 3 gives (position(lower('ab') in
                        // lower(@Data.Name~)) > 0).
                        if (sCompareType != null)
                        {
                            if (StringStaticWrapper.op_Equality(sCompareType, "Contains"))
                            {
                                sTemplate = StringStaticWrapper.Replace(sTemplate, ") = 1)", ") > 0)");
                            }
                            else if (StringStaticWrapper.op_Equality(sCompareType, "NotContains") || StringStaticWrapper.op_Equality(sCompareType, "Not Contains"))
                            {
                                sTemplate = StringStaticWrapper.Replace(sTemplate, ") = 1)", ") = 0)");
                            }
                            else if (StringStaticWrapper.op_Equality(sCompareType, "NotStartsWith") || StringStaticWrapper.op_Equality(sCompareType, "Not Starts With"))
                            {
                                sTemplate = StringStaticWrapper.Replace(sTemplate, ") = 1)", ") != 1)");
                            }
                        }
                        // Case-sensitive mode strips lower( down to a bare opening parenthesis, so
                        // lower({0}) becomes ({0}) and the parentheses stay balanced.
                        if (bCaseSensitive)
                            return StringStaticWrapper.Replace(sTemplate, "lower(", "(");
                        else
                            return sTemplate;
                    }
                    
					default:
						break;

                }
            }
        }
        // Generic form: a case-sensitive comparison on the first syntax key adds the collation
        // after the literal, other case-sensitive comparisons compare the raw values, and the
        // default lowers both sides, giving (lower(@Data.Name~) = lower('ab')) for =.
        if (bCaseSensitive && StringStaticWrapper.Equals(sSqlSyntax, "SqlServer"))
            return StringStaticWrapper.Concat("({0} {1} ", sPrefix, "{2}' COLLATE Latin1_General_CS_AS)");
        else if (bCaseSensitive)
            return StringStaticWrapper.Concat("({0} {1} ", sPrefix, "{2}')");
        else
            return StringStaticWrapper.Concat("(lower({0}) {1} lower(", sPrefix, "{2}'))");
    }
    /**
     * Maps a syntax name to an index; it is filled by StringExpression on the first starts-with or
     * contains request and shared from then on.
     */
    private static Dictionary_2 stringSyntaxes = null;
    /**
     * Uses the same keys and indices as stringSyntaxes but is built separately, by
     * DateTimeExpression.
     */
    private static Dictionary_2 dateTimeSyntaxes = null;
    /**
     * Returns a date comparison template for the syntax key. For index 0 and >,
     * DateDiff(dd,convert(datetime,'v'),column) > 0 holds when the column falls on a later day
     * than v.
     */
    private static  String DateTimeExpression(String sSqlSyntax)
    {
        ClrInt32 syntaxIndex = Boxer.Box(0);
        if (sSqlSyntax != null)
        {
            if (dateTimeSyntaxes == null)
            {
                Dictionary_2 syntaxMap = new Dictionary_2(6, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", __Attrib._INSTANCE, 5));
                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("SqlServer", Boxer.Box(0));
                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("MySql", Boxer.Box(1));
                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Oracle", Boxer.Box(2));
                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("PostgreSQL", Boxer.Box(3));
                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Redshift", Boxer.Box(4));
                syntaxMap.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Vertica", Boxer.Box(5));
                dateTimeSyntaxes = syntaxMap;
            }
            if (dateTimeSyntaxes.TryGetValue(sSqlSyntax, ValueTypeRefWrapper.Box(syntaxIndex)))
            {
                switch (syntaxIndex.getValue())
                {
                    case 0:
                    {
                        return "DateDiff(dd,convert(datetime,'{2}'),{0}) {1} 0";
                    }
                    
                    case 1:
                    {
                        return "DATEDIFF({0},str_to_date('{2}','%Y-%m-%d')) {1} 0";
                    }
                    
                    case 2:
                    {
                        // Subtracting the parsed date from the column gives a difference that is
                        // compared against 0 with {1}.
                        return "{0} - to_date('{2}','yyyy-mm-dd') {1} 0";
                    }
                    
                    case 3:
                    case 4:
                    case 5:
                    {
                        // Indices 3 to 5 cast both sides to date and compare them directly with
                        // {1}.
                        return "{0}::date {1} '{2}'::date";
                    }
                    
					default:
						break;

                }
            }
        }
        // A null or unknown syntax gets the same template as index 0.
        return "DateDiff(dd,convert(datetime,'{2}'),{0}) {1} 0";
    }
    /**
     * Adds SqlAggregateColumn elements for DataColumnSummary entries under the data layer's
     * parent: plain ones under eleDataLayer when the parent has a SummaryRow or HeaderRow child,
     * and prefixed ones under matching SqlGroup children when it has a GroupSummaryRow or
     * GroupHeaderRow child.
     */
    private static  void AddDataColumnSummary(XmlElement eleDataLayer)
    {
        String sID; 
        String sDataColumn; 
        String sFunction; 
        XmlElement xNew; 
        String sUsedGroupFilterIDs; 
        String sGroupFilterID; 
        XmlNode nodeGroupFilter; 
        if (eleDataLayer == null || eleDataLayer.get_ParentNode() == null)
            return;
        
        // OK, first we are going to look for existing DataColumn summaries.  If there are none,
        // then there is nothing to do here since there is not anything here to inspect.
        if (eleDataLayer.get_ParentNode().SelectSingleNode(".//DataColumnSummary") == null)
            return;
        
        // Only rows configured to display summary information need the summary columns.
        if (eleDataLayer.get_ParentNode().SelectSingleNode("SummaryRow | HeaderRow") != null)
        {
            // Only use the actual DataColumn summary if it hasn't been added in yet.  This function could certainly be
            // called more than once;  we need to be ready to handle that situation.
            XmlNodeList nlDataColumnSummarys = eleDataLayer.get_ParentNode().SelectNodes(".//DataColumnSummary");
            IEnumerator iterSummarys = nlDataColumnSummarys.GetEnumerator();
            try
            {
                while (iterSummarys.MoveNext())
                {
                    XmlElement xE = (XmlElement) iterSummarys.get_Current();
                    sID = xE.GetAttribute("ID");
                    sDataColumn = xE.GetAttribute("DataColumn");
                    sFunction = xE.GetAttribute("Function");
                    // A summary needs ID, DataColumn and Function all non-empty; the duplicate
                    // check looks only at direct SqlAggregateColumn children of eleDataLayer.
                    if (!StringStaticWrapper.IsNullOrEmpty(sID) && !StringStaticWrapper.IsNullOrEmpty(sDataColumn) && !StringStaticWrapper.IsNullOrEmpty(sFunction) && eleDataLayer.SelectSingleNode(StringStaticWrapper.Format("SqlAggregateColumn[@ID='{0}']", sID)) == null)
                    {
                        xNew = eleDataLayer.get_OwnerDocument().CreateElement("SqlAggregateColumn");
                        xNew.SetAttribute("AggregateColumn", sDataColumn);
                        xNew.SetAttribute("AggregateFunction", sFunction);
                        xNew.SetAttribute("ID", sID);
                        eleDataLayer.AppendChild(xNew);
                    }
                }
            }
            finally
            {
                if (iterSummarys instanceof IDisposable)
                    ((IDisposable) iterSummarys).Dispose();
            }
        }
        
        // Now if there are group summary or Header rows, then we will count these as "group summary columns".
        if (eleDataLayer.get_ParentNode().SelectSingleNode("GroupSummaryRow | GroupHeaderRow") != null)
        {
            // Only use a single group summary SqlAggregateColumn for all of the duplicates.
            sUsedGroupFilterIDs = "";
            
            // Each distinct group filter ID found on these rows is handled once, in document
            // order.
            XmlNodeList nlGroupSummarys = eleDataLayer.get_ParentNode().SelectNodes("GroupSummaryRow | GroupHeaderRow");
            IEnumerator iterGroupSummarys = nlGroupSummarys.GetEnumerator();
            try
            {
                while (iterGroupSummarys.MoveNext())
                {
                    XmlElement eleGroupSummary = (XmlElement) iterGroupSummarys.get_Current();
                    sGroupFilterID = eleGroupSummary.GetAttribute("GroupFilterID");
                    // Seen IDs are kept lower-cased between bars, as in |g1||g2|, so G1 after g1
                    // is skipped, and the bars keep g1 from matching inside g11.
                    if (StringStaticWrapper.IsNullOrEmpty(sGroupFilterID) || StringStaticWrapper.Contains(sUsedGroupFilterIDs, StringStaticWrapper.Format("|{0}|", StringStaticWrapper.ToLower(sGroupFilterID))))
                        continue;
                    sUsedGroupFilterIDs = StringStaticWrapper.Concat(sUsedGroupFilterIDs, StringStaticWrapper.Format("|{0}|", StringStaticWrapper.ToLower(sGroupFilterID)));
                    // Only a direct SqlGroup child whose ID matches exactly, with its case as
                    // written, receives the columns.
                    nodeGroupFilter = eleDataLayer.SelectSingleNode(StringStaticWrapper.Format("SqlGroup[@ID='{0}']", sGroupFilterID));
                    // The ID was already recorded as used, so a later duplicate is skipped without
                    // repeating this lookup.
                    if (nodeGroupFilter == null)
                        continue;
                    
                    // Unlike the first pass, which searches every descendant of the parent, this
                    // one takes summaries only from direct DataTableColumn children.
                    XmlNodeList nlDataColumnSummarys = eleDataLayer.get_ParentNode().SelectNodes("DataTableColumn/DataColumnSummary");
                    IEnumerator iterSummarys = nlDataColumnSummarys.GetEnumerator();
                    try
                    {
                        while (iterSummarys.MoveNext())
                        {
                            XmlElement xE = (XmlElement) iterSummarys.get_Current();
                            // Since the context shifted (we are no longer iterating by groups, but instead iterating by columns), the
                            // variables below now mean something different.
                            sID = xE.GetAttribute("ID");
                            sDataColumn = xE.GetAttribute("DataColumn");
                            sFunction = xE.GetAttribute("Function");
                            // The existence check searches the whole data layer, so once a column
                            // was added under one group, another group ID does not get its own
                            // copy.
                            if (!StringStaticWrapper.IsNullOrEmpty(sID) && !StringStaticWrapper.IsNullOrEmpty(sDataColumn) && !StringStaticWrapper.IsNullOrEmpty(sFunction) && eleDataLayer.SelectSingleNode(StringStaticWrapper.Format(".//SqlAggregateColumn[@ID='rdGroupSummaryColumn_{0}']", sID)) == null)
                            {
                                xNew = eleDataLayer.get_OwnerDocument().CreateElement("SqlAggregateColumn");
                                xNew.SetAttribute("AggregateColumn", sDataColumn);
                                xNew.SetAttribute("AggregateFunction", sFunction);
                                // The prefix keeps group columns apart from the plain ones, so ID
                                // Total becomes rdGroupSummaryColumn_Total.
                                xNew.SetAttribute("ID", StringStaticWrapper.Format("rdGroupSummaryColumn_{0}", sID));
                                nodeGroupFilter.AppendChild(xNew);
                            }
                        }
                    }
                    finally
                    {
                        if (iterSummarys instanceof IDisposable)
                            ((IDisposable) iterSummarys).Dispose();
                    }
                }
            }
            finally
            {
                if (iterGroupSummarys instanceof IDisposable)
                    ((IDisposable) iterGroupSummarys).Dispose();
            }
        }
    }
    /**
     * Leaves the element unchanged when any condition below fails, including when eleDataLayer has
     * no parent node.
     */
    private static  void ConvertGroupsIntoSort(XmlElement eleDataLayer)
    {
        // Without any sort, a layout with group summary or header rows and column summaries
        // gets a SqlSort built from the columns of the nested SqlGroup elements.

        if (eleDataLayer.SelectSingleNode("SqlGroup") == null)
            return;
        // An rdSortColumn attribute counts as a sort on its own, even after ConvertInteractiveSort
        // has turned it into a SqlSort.
        if (eleDataLayer.SelectSingleNode("SqlSort") != null || !StringStaticWrapper.IsNullOrEmpty(eleDataLayer.GetAttribute("rdSortColumn")))
            return;
        
        XmlElement eleSort = null;
        if (eleDataLayer.get_ParentNode() == null)
            return;
        
        if (eleDataLayer.get_ParentNode().SelectSingleNode("GroupSummaryRow | GroupHeaderRow") != null && eleDataLayer.get_ParentNode().SelectSingleNode("DataTableColumn/DataColumnSummary") != null)
        {
            // Create a new SqlSort element with all the group columns and append it at the end.
            system.Text.StringBuilder sb = new system.Text.StringBuilder();
            boolean bAddComma = false;
            // Follows the first SqlGroup child at each level: an outer group on Region holding one
            // on City gives SortColumn Region, City, and sibling groups after the first at a level
            // are not visited.
            XmlNode nodeGroup = eleDataLayer.SelectSingleNode("SqlGroup");
            while (nodeGroup != null)
            {
                if (bAddComma)
                    sb.Append(", ");
                sb.Append(((XmlElement)nodeGroup).GetAttribute("GroupColumn"));
                bAddComma = true;
                nodeGroup = nodeGroup.SelectSingleNode("SqlGroup");
            }
            // The generated sort gets no SortSequence attribute and is appended as the last child.
            eleSort = eleDataLayer.get_OwnerDocument().CreateElement("SqlSort");
            eleSort.SetAttribute("SortColumn", ObjectStaticWrapper.toString(sb));
            eleDataLayer.AppendChild(eleSort);
        }
    }
    /**
     * Looks for a direct SqlColumn whose DataColumn equals the bare column name and returns its
     * DataType when that is non-empty; with no such column, or an empty type, sDataType is
     * returned unchanged.
     */
    private static  String GetActualDataType(XmlElement eleDataLayer, String sDataColumn, String sDataType)
    {
        String sNewType = null;
        XmlNode nodeColumn = eleDataLayer.SelectSingleNode(StringStaticWrapper.Format("SqlColumn[@DataColumn='{0}']", sDataColumn));
        if (nodeColumn == null)
            return sDataType;
        sNewType = ((XmlElement)nodeColumn).GetAttribute("DataType");
        if (!StringStaticWrapper.IsNullOrEmpty(sNewType))
            return sNewType;
        return sDataType;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the path
        // counts as ended.
        throw (T) thrown;
    }

}

/*
 * Builds SQL command text for ODBC sources on top of QueryBase. When the data layer element is
 * named "DataLayer" and all three row bounds are set, AddRowNumber turns on server-side paging,
 * taking the flag from SupportsOffset. AddServerSidePaging then wraps the data command in an
 * OFFSET/LIMIT select and the row count command in a COUNT(*) select. CreateSubInstance yields
 * another QueryOdbc. The nested __Attrib class holds the reflection metadata that _GetType
 * returns, and writeObject raises a serialization event after the default field write.
 */
package FenreNor.ActiveSql;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.NotImplementedException;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class QueryOdbc extends QueryBase implements Cloneable, ITypeableImplementable
{
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /**
     * Returns the shared metadata singleton only when the runtime class is exactly QueryOdbc; a
     * subclass instance gets null, so each subclass must supply its own metadata.
     */
    public Type _GetType()  throws ClassNotFoundException
    {
        return (queryOdbcClass == null ? 
                (queryOdbcClass = Class.forName("FenreNor.ActiveSql.QueryOdbc")) : queryOdbcClass) == this.getClass() ? __Attrib._INSTANCE : null;
    }
    
    /**
     * Cached Class object, filled lazily by _GetType and writeObject through Class.forName; once
     * set, later calls reuse it without another lookup.
     */
    private static Class queryOdbcClass;
    
    public QueryOdbc()
    {
    }
    
    /**
     * Both paging methods read this flag: AddRowNumber copies it into _bServerSidePaging, and
     * AddServerSidePaging only adds OFFSET/LIMIT while it is true.
     */
    public boolean get_SupportsOffset()
    {
        return true;
    }
    
    public int get_Syntax()
    {
        return 18;
    }
    
    protected void AddRowNumber()
    {
        // Paging applies only when the data layer element is named "DataLayer"; for any other
        // element nothing changes.
        if (!StringStaticWrapper.Equals(this._eleDataLayer.get_Name(), "DataLayer"))
            return;
        // A value of -1 in any of the first row, last row or rows-to-buffer fields means no paging
        // was requested, so the flag is left untouched.
        if ((this._iFirstRow != -1) && (this._iRowsToBuffer != -1) && (this._iLastRow != -1))
        {
            this._bServerSidePaging = get_SupportsOffset();
        }
        else
        {
            return;
        }
    }
    
    /**
     * Returns the data command wrapped for paging, and as a side effect rewrites or clears
     * _sRowCountCommand. A non-"DataLayer" element returns the input and leaves the count command
     * alone. A missing row bound clears the count command. A randomized query returns the input
     * unpaged but still gets its count command wrapped.
     */
    protected String AddServerSidePaging(String sDataCommand)
    {
        int iLimit = 0;
        
        if (!StringStaticWrapper.Equals(this._eleDataLayer.get_Name(), "DataLayer"))
            return sDataCommand;
        else
            if ((this._iFirstRow != -1) && (this._iRowsToBuffer != -1) && (this._iLastRow != -1))
            {
                // An empty count command stays empty. Otherwise, with escape prefix and suffix of
                // a double quote, "q" becomes SELECT Count(*) As "TotalRowCount" FROM (q)
                // "lgxRowCount".
                if (!StringStaticWrapper.IsNullOrEmpty(this._sRowCountCommand))
                    this._sRowCountCommand = StringStaticWrapper.Format("SELECT Count(*) As {1}TotalRowCount{2} FROM ({0}) {1}lgxRowCount{2}", this._sRowCountCommand, get__sFieldEscapePrefix(), get__sFieldEscapeSuffix());
                // Randomized ordering skips the OFFSET/LIMIT wrap, so the command goes back
                // unchanged.
                if (!get_bRandomize() && get_SupportsOffset())
                {
                    // First row is 1-based: _iFirstRow 21 gives offset 20, and the Max clamps 0 or
                    // 1 to offset 0.
                    int iOffset = system.Math.Max$I$Math$II$(0, this._iFirstRow - 1);
                    // The limit asks for one row beyond the buffer size, e.g. 10 buffered rows
                    // give LIMIT 11.
                    iLimit = this._iRowsToBuffer + 1;
                    String sPagedCommand;
                    // With offset 20 and limit 11 the result is SELECT * FROM (q) A OFFSET 20
                    // LIMIT 11; at offset 0 the OFFSET clause is left out, giving SELECT * FROM
                    // (q) A LIMIT 11.
                    if (iOffset > 0)
                        sPagedCommand = StringStaticWrapper.Format("SELECT * FROM ({0}) A OFFSET {1} LIMIT {2}", sDataCommand, Boxer.Box(iOffset), Boxer.Box(iLimit));
                    else
                        sPagedCommand = StringStaticWrapper.Format("SELECT * FROM ({0}) A LIMIT {1}", sDataCommand, Boxer.Box(iLimit));
                    return sPagedCommand;
                }
                else
                {
                    return sDataCommand;
                }
            }
            else
            {
                // Without complete row bounds no total count is needed, so the count command is
                // emptied.
                this._sRowCountCommand = "";
                return sDataCommand;
            }
    }
    
    /**
     * Always returns a new default-constructed QueryOdbc, which keeps any query built from this
     * one in the same ODBC dialect.
     */
    protected QueryBase CreateSubInstance()
    {
        return new QueryOdbc();
    }
    
    protected String IsoDateStringToDateFormula(String sISODateString, boolean wrapLiteral)
    {
        try
        {
            throw ExceptionStaticWrapper.SetThrowed(new NotImplementedException());
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    protected String Randomize(String sDataCommand)
    {
        try
        {
            throw ExceptionStaticWrapper.SetThrowed(new NotImplementedException());
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    protected String DateFunction_AddDays(String sDate, int days)
    {
        try
        {
            throw ExceptionStaticWrapper.SetThrowed(new NotImplementedException());
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    protected String TimePeriodFormula(String sFormattedDbField, String sTimePeriod)
    {
        try
        {
            throw ExceptionStaticWrapper.SetThrowed(new NotImplementedException());
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Reflection descriptor for QueryOdbc: each create* method registers one kind of member
     * through the TypeInfo helpers, and _GetType hands out the single shared instance.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final QueryOdbc.__Attrib _INSTANCE = new QueryOdbc.__Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            // Registers the type by its full name and records QueryBase as its base type.
            this.addTypeData("FenreNor.ActiveSql.QueryOdbc", "FenreNor", 1048576, null, null, null);
            this.addBaseType("FenreNor.ActiveSql.QueryBase");
        }
        
        public void createConstructorData()
        {
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
        }
        
        public void createPropertyData()
        {
            this.addPropertyData("SupportsOffset", "System.Boolean", 0, "get_SupportsOffset", null, null, null);
            this.addPropertyData("Syntax", "FenreNor.SqlSyntax", 0, "get_Syntax", null, null, null);
        }
        
        /**
         * The last argument of each CreateMethodData call in createMethodData equals that method's
         * position in this array, from 0 for get_SupportsOffset to 8 for TimePeriodFormula.
         */
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] {"get_SupportsOffset", "get_Syntax", "AddRowNumber", "AddServerSidePaging", "CreateSubInstance", "IsoDateStringToDateFormula", "Randomize", "DateFunction_AddDays", "TimePeriodFormula"};
        }
        
        /**
         * Matches only lowercase method names, so a mixed-case name falls through to null. Each
         * result holds one MethodData, whose parameter array starts with an unnamed entry for the
         * return type, followed by the named parameters at positions 1 upward.
         */
        protected MethodData[] createMethodData(String methodName)
        {
            GenericParameterType[] types;
            
            if (methodName.equals("addrownumber"))
            {
                // AddRowNumber returns void, so its parameter array holds a single null in place
                // of a return-type entry, as the constructor's does.
                return new MethodData[] {TypeInfo.CreateMethodData("AddRowNumber", "AddRowNumber", 196, 0, null, null, "", new ParameterInfo[] {null}, null, 0, 0, 2)};
            }
            else
            if (methodName.equals("addserversidepaging"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("AddServerSidePaging", "AddServerSidePaging", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sDataCommand", "System.String", 1, 0, types)}, types, 0, 0, 3)};
            }
            else
            if (methodName.equals("createsubinstance"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("CreateSubInstance", "CreateSubInstance", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "FenreNor.ActiveSql.QueryBase", 0, 0, types)}, types, 0, 0, 4)};
            }
            else
            if (methodName.equals("datefunction_adddays"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("DateFunction_AddDays", "DateFunction_AddDays", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sDate", "System.String", 1, 0, types), this.createParameterInfo("days", "System.Int32", 2, 0, types)}, types, 0, 0, 7)};
            }
            else
            if (methodName.equals("get_supportsoffset"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_SupportsOffset", "get_SupportsOffset", 2502, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Boolean", 0, 0, types)}, types, 0, 0, 0)};
            }
            else
            if (methodName.equals("get_syntax"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_Syntax", "get_Syntax", 2246, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "FenreNor.SqlSyntax", 0, 0, types)}, types, 0, 0, 1)};
            }
            else
            if (methodName.equals("isodatestringtodateformula"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("IsoDateStringToDateFormula", "IsoDateStringToDateFormula", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sISODateString", "System.String", 1, 0, types), this.createParameterInfo("wrapLiteral", "System.Boolean", 2, 0, types)}, types, 0, 0, 5)};
            }
            else
            if (methodName.equals("randomize"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("Randomize", "Randomize", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sDataCommand", "System.String", 1, 0, types)}, types, 0, 0, 6)};
            }
            else
            if (methodName.equals("timeperiodformula"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("TimePeriodFormula", "TimePeriodFormula", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sFormattedDbField", "System.String", 1, 0, types), this.createParameterInfo("sTimePeriod", "System.String", 2, 0, types)}, types, 0, 0, 8)};
            }
            else
            {
                // Names not declared on this class yield null.
                return null;
            }
        }
    }
    
    /**
     * Writes the fields with the default Java mechanism first, then passes the object, stream and
     * QueryOdbc class to FormatterServices to signal that serialization is complete.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            // Shares the lazily cached Class with _GetType, so whichever runs first performs the
            // Class.forName lookup.
            FormatterServices.EndSerializationEvent(this, stream, queryOdbcClass == null ? (queryOdbcClass = Class.forName("FenreNor.ActiveSql.QueryOdbc")) : queryOdbcClass);
        }
        catch (Throwable thrown)
        {
            // Any failure, checked or not, leaves writeObject unchanged through rethrow.
            throw rethrow(thrown);
        }
    }
    
    public QueryOdbc(ITypeable typeable)
    {
        super(typeable);
    }
    
    // Rethrows any throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is unchecked because of erasure, so the original throwable is thrown as is;
        // declaring a RuntimeException return lets callers write "throw rethrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}

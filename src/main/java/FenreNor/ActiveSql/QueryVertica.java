/*
 * Specializes the PostgreSQL query builder for Vertica. It reports its own syntax code and
 * sub-instance type, and rewrites the last-day-of-quarter period, boolean MIN/MAX aggregates and
 * join conditions into Vertica SQL. Schema-only requests are routed to the base implementations,
 * with the prepared-command output cleared. Every case it doesn't handle falls through to the
 * QueryPostgreSql methods. As with the ODBC builder, the nested __Attrib class supplies the
 * metadata returned by _GetType, and writeObject signals the end of serialization after the
 * default field write.
 */
package FenreNor.ActiveSql;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class QueryVertica extends QueryPostgreSql implements Cloneable, ITypeableImplementable
{
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /**
     * Gives the shared metadata only to an instance whose runtime class is exactly QueryVertica,
     * otherwise null.
     */
    public Type _GetType()  throws ClassNotFoundException
    {
        return (queryVerticaClass == null ? 
                (queryVerticaClass = Class.forName("FenreNor.ActiveSql.QueryVertica")) : queryVerticaClass) == this.getClass() ? __Attrib._INSTANCE : null;
    }
    
    /**
     * Lazily cached Class for QueryVertica, shared by _GetType and writeObject.
     */
    private static Class queryVerticaClass;
    
    public QueryVertica()
    {
    }
    
    public int get_Syntax()
    {
        return 10;
    }
    
    /**
     * Keeps instances created from this builder in the Vertica dialect rather than the PostgreSQL
     * one.
     */
    protected QueryBase CreateSubInstance()
    {
        return new QueryVertica();
    }
    
    /**
     * Delegates straight to the inherited base behaviour without any Vertica-specific change.
     */
    public int GetSchemaOnlyCommandBehavior()
    {
        return super.BaseGetSchemaOnlyCommandBehavior();
    }
    
    /**
     * Calls BaseSchemaOnlyCommand on the parent rather than the parent's SchemaOnlyCommand, and
     * always sets the prepared-command output to null, so callers get no preparation step.
     */
    public String SchemaOnlyCommand(String sNoPagingQuery, ObjectRefWrapper sPrepCommand)
    {
        sPrepCommand.setValue(null);
        return super.BaseSchemaOnlyCommand(sNoPagingQuery);
    }
    
    protected String TimePeriodFormula(String sFormattedDbField, String sTimePeriod)
    {
        // Only "LastDayOfQuarter" is handled here; null or any other period goes to the PostgreSQL
        // formula. The expression truncates the field to the first day of its quarter, adds three
        // months to reach the next quarter's first day, and subtracts one day.
        if (sTimePeriod != null)
            if (StringStaticWrapper.op_Equality(sTimePeriod, "LastDayOfQuarter"))
                return StringStaticWrapper.Format("ADD_MONTHS(date_trunc('quarter',{0})::date,3)-1", sFormattedDbField);
        return super.TimePeriodFormula(sFormattedDbField, sTimePeriod);
    }
    
    /**
     * Resets the mask output to null first, so it is non-null only when this override or the
     * parent sets it.
     */
    public String AggregateFormula(String sFunction, String sField, String sNativeType, ObjectRefWrapper sFieldMask)
    {
        String sFunc = null;
        sFieldMask.setValue(null);
        // Native types are matched case-insensitively by a "bool" prefix, so "BOOLEAN" and "bool"
        // both qualify; a null type skips straight to the parent.
        if ((sNativeType != null) && StringStaticWrapper.StartsWith(StringStaticWrapper.ToLower(sNativeType), "bool"))
        {
            sFunc = StringStaticWrapper.ToLower(sFunction);
            if (StringStaticWrapper.op_Equality(sFunc, "min") || StringStaticWrapper.op_Equality(sFunc, "max"))
            {
                // Boolean MIN/MAX is run on the integer cast and the result cast back. The doubled
                // braces survive Format as a literal placeholder, so "MAX" gives the mask
                // max(({0})::integer)::boolean.
                sFieldMask.setValue(StringStaticWrapper.Format("{0}(({{0}})::integer)::boolean", sFunc));
                // Fills the mask with the field, e.g. "flag" gives max((flag)::integer)::boolean,
                // with the function name always in lowercase.
                return StringStaticWrapper.Format((String)sFieldMask.getValue(), sField);
            }
        }
        // Reached for non-boolean types and for other functions such as sum or count on booleans.
        return super.AggregateFormula(sFunction, sField, sNativeType, sFieldMask);
    }
    
    /**
     * Joins with Vertica's null-safe <=> comparison, e.g. "a.x", "b.x" gives (a.x <=> b.x), so two
     * nulls count as matching.
     */
    protected String GetJoinCondition(String sLeft, String sRight)
    {
        return StringStaticWrapper.Format("({0} <=> {1})", sLeft, sRight);
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final QueryVertica.__Attrib _INSTANCE = new QueryVertica.__Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            this.addTypeData("FenreNor.ActiveSql.QueryVertica", "FenreNor", 1048576, null, null, null);
            this.addBaseType("FenreNor.ActiveSql.QueryPostgreSql");
        }
        
        public void createConstructorData()
        {
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
        }
        
        public void createPropertyData()
        {
            this.addPropertyData("Syntax", "FenreNor.SqlSyntax", 0, "get_Syntax", null, null, null);
        }
        
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] {"get_Syntax", "CreateSubInstance", "GetSchemaOnlyCommandBehavior", "SchemaOnlyCommand", "TimePeriodFormula", "AggregateFormula", "GetJoinCondition"};
        }
        
        /**
         * Matches only lowercase method names. The last CreateMethodData argument equals the
         * method's index in GetNonPrivateMethodsNames, and unknown names return null.
         */
        protected MethodData[] createMethodData(String methodName)
        {
            GenericParameterType[] types;
            
            if (methodName.equals("aggregateformula"))
            {
                types = null;
                // The out parameter sFieldMask, an ObjectRefWrapper in Java, is described as
                // System.String with its own flag value, as sPrepCommand is in SchemaOnlyCommand.
                return new MethodData[] {TypeInfo.CreateMethodData("AggregateFormula", "AggregateFormula", 707, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sFunction", "System.String", 1, 0, types), this.createParameterInfo("sField", "System.String", 2, 0, types), this.createParameterInfo("sNativeType", "System.String", 3, 0, types), this.createParameterInfo("sFieldMask", "System.String", 4, 32770, types)}, types, 0, 0, 5)};
            }
            else
            if (methodName.equals("createsubinstance"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("CreateSubInstance", "CreateSubInstance", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "FenreNor.ActiveSql.QueryBase", 0, 0, types)}, types, 0, 0, 1)};
            }
            else
            if (methodName.equals("get_syntax"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_Syntax", "get_Syntax", 2246, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "FenreNor.SqlSyntax", 0, 0, types)}, types, 0, 0, 0)};
            }
            else
            if (methodName.equals("getjoincondition"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("GetJoinCondition", "GetJoinCondition", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sLeft", "System.String", 1, 0, types), this.createParameterInfo("sRight", "System.String", 2, 0, types)}, types, 0, 0, 6)};
            }
            else
            if (methodName.equals("getschemaonlycommandbehavior"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("GetSchemaOnlyCommandBehavior", "GetSchemaOnlyCommandBehavior", 707, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Data.CommandBehavior", 0, 0, types)}, types, 0, 0, 2)};
            }
            else
            if (methodName.equals("schemaonlycommand"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("SchemaOnlyCommand", "SchemaOnlyCommand", 198, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sNoPagingQuery", "System.String", 1, 0, types), this.createParameterInfo("sPrepCommand", "System.String", 2, 32770, types)}, types, 0, 0, 3)};
            }
            else
            if (methodName.equals("timeperiodformula"))
            {
                types = null;
                return new MethodData[] {TypeInfo.CreateMethodData("TimePeriodFormula", "TimePeriodFormula", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sFormattedDbField", "System.String", 1, 0, types), this.createParameterInfo("sTimePeriod", "System.String", 2, 0, types)}, types, 0, 0, 4)};
            }
            else
            {
                return null;
            }
        }
    }
    
    /**
     * Default field write first, then the end-of-serialization event with the QueryVertica class.
     * Any throwable, including a failed class lookup, is rethrown unchanged.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, queryVerticaClass == null ? (queryVerticaClass = Class.forName("FenreNor.ActiveSql.QueryVertica")) : queryVerticaClass);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    public QueryVertica(ITypeable typeable)
    {
        super(typeable);
    }
    
    // Rethrows any throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure makes the cast unchecked, so checked exceptions pass through undeclared, and the
        // return type lets callers use "throw rethrow(...)".
        throw (T) thrown;
    }
}

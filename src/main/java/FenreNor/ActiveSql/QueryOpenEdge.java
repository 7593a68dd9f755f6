/*
 * Supplies an SQL dialect built on ODBC-style functions (TIMESTAMPADD with SQL_TSI_* units,
 * DAYOFWEEK, MONTHNAME) by overriding hooks of QueryMicrosoftSql. The hooks cover double-quote
 * field escaping, a STDDEV template, a "SELECT 1" row-count query, paging without ORDER BY, and
 * date-period expressions. TimePeriodFormula does most of the work: it maps a period name to an
 * index through a dictionary built on first use and kept in a shared static field. It then wraps
 * the given field expression in an SQL fragment, reading the inherited week-start and fiscal
 * settings; names it does not know go to fiscal handling or to the base class. The nested __Attrib
 * class records the type's name, base type, constructor, properties and methods as metadata, and
 * _GetType hands out its single instance.
 */
package FenreNor.ActiveSql;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import torderia.PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.DateTime;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueTypeRefWrapper;

public class QueryOpenEdge extends QueryMicrosoftSql implements Cloneable, ITypeableImplementable
{
  /**
   * Class object for this type, loaded by name on first use in _GetType or writeObject and reused
   * after that.
   */
  private static Class cachedClass;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;

  public Type _GetType() throws ClassNotFoundException
  {
    // Returns the metadata singleton only when the runtime class is exactly QueryOpenEdge; for a
    // subclass instance the class comparison fails and null is returned.
    return (cachedClass == null ? (cachedClass = Class.forName("FenreNor.ActiveSql.QueryOpenEdge")) : cachedClass) != this.getClass() ? null : QueryOpenEdge.__Attrib._INSTANCE;
  }

  /**
   * Only this constructor sets the inherited bUse2012Syntax flag; the ITypeable constructor below
   * leaves it to the base class.
   */
  public QueryOpenEdge()
  {
    bUse2012Syntax = true;
  }

  /**
   * Fixed code 13, reported in the property metadata as type FenreNor.SqlSyntax.
   */
  public int get_Syntax()
  {
    return 13;
  }

  /**
   * The {0} placeholder is a format slot for the expression whose deviation is wanted.
   */
  protected String get_StandradDeviationFormula()
  {
    return "STDDEV({0})";
  }

  public boolean get_bForceSchema()
  {
    return true;
  }

  /**
   * Uses the no-argument constructor, so every sub-instance also gets bUse2012Syntax set to true.
   */
  protected QueryBase CreateSubInstance()
  {
    return new QueryOpenEdge();
  }

  /**
   * Prefix and suffix are both a double quote, so a field name such as Total is emitted as
   * "Total".
   */
  public String get__sFieldEscapePrefix()
  {
    return "\"";
  }

  public String get__sFieldEscapeSuffix()
  {
    return "\"";
  }

  protected void PrepRowCountCommandSubquery(int idxOfFrom)
  {
    // Keeps everything from idxOfFrom onward in the unpaged query, trimmed, behind "SELECT 1" and
    // a newline; for "SELECT a, b FROM t WHERE x" with idxOfFrom at the F, the result is "SELECT
    // 1" then "FROM t WHERE x" on the next line.
    _sRowCountCommand = StringStaticWrapper.Format("SELECT 1{0}{1}", _sNewLine, StringStaticWrapper.Trim(StringStaticWrapper.Substring(_sNoPagingQuery, idxOfFrom)));
  }

  public boolean get_RequiresOrderByForPaging()
  {
    return false;
  }

  /**
   * With wrapLiteral true, the value is put in single quotes first, so 'value' becomes
   * CAST(('value') AS DATE) through the "Date" case of TimePeriodFormula; with false, the string
   * is used as an expression as it stands.
   */
  protected String IsoDateStringToDateFormula(String sISODateString, boolean wrapLiteral)
  {
    if (wrapLiteral)
    {
      sISODateString = StringStaticWrapper.Format("'{0}'", sISODateString);
    }

    return TimePeriodFormula(sISODateString, "Date");
  }

  /**
   * Looks up the period name in the shared dictionary, and each of its 31 names maps to an index
   * whose case returns a fragment. Names not in the dictionary, and a null name, skip the switch:
   * names containing "Fiscal" go to fiscal handling, and everything else goes to the base class.
   */
  protected String TimePeriodFormula(String sFormattedDbField, String sTimePeriod)
  {
    // Boxed so that TryGetValue can write the found index back into it through the ref wrapper.
    ClrInt32 periodIndex = Boxer.Box(0);

    if (sTimePeriod != null)
    {
      // The name-to-index dictionary is built only when the shared field is still null, and every
      // later call reuses it.
      if (PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A.$$method0x60001a8_1 == null)
      {
        // Capacity 31 equals the number of entries added below, indexes 0 to 30.
        Dictionary_2 periodIndexes = new Dictionary_2(31, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", QueryOpenEdge.__Attrib._INSTANCE, 0));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Date", Boxer.Box(0));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstDayOfMonth", Boxer.Box(1));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstDayOfQuarter", Boxer.Box(2));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstDayOfYear", Boxer.Box(3));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Year", Boxer.Box(4));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Month", Boxer.Box(5));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("MonthAbbreviation", Boxer.Box(6));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("MonthName", Boxer.Box(7));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Quarter", Boxer.Box(8));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DayOfMonth", Boxer.Box(9));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DayOfWeek", Boxer.Box(10));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DayOfWeekAbbreviation", Boxer.Box(11));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DayOfWeekName", Boxer.Box(12));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DayOfYear", Boxer.Box(13));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Hour", Boxer.Box(14));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Minute", Boxer.Box(15));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Second", Boxer.Box(16));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Week", Boxer.Box(17));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstSecondOfMinute", Boxer.Box(18));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstMinuteOfHour", Boxer.Box(19));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstHourOfDay", Boxer.Box(20));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("LastDayOfQuarter", Boxer.Box(21));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("LastDayOfMonth", Boxer.Box(22));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstDayOfWeek", Boxer.Box(23));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("LastDayOfWeek", Boxer.Box(24));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("LastDayOfYear", Boxer.Box(25));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FiscalYear", Boxer.Box(26));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstDayOfFiscalYear", Boxer.Box(27));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("LastDayOfFiscalYear", Boxer.Box(28));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("FirstDayOfFiscalQuarter", Boxer.Box(29));
        periodIndexes.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("LastDayOfFiscalQuarter", Boxer.Box(30));
        PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A.$$method0x60001a8_1 = periodIndexes;
      }

      // On a hit, periodIndex holds the index; every index from 0 to 30 has a case that returns,
      // so a found name never reaches the code after the switch.
      if (PrivateImplementationDetailsFEF60C0C_B71E_4A5C_8439_1C84F003E11A.$$method0x60001a8_1.TryGetValue(sTimePeriod, ValueTypeRefWrapper.Box(periodIndex)))
      {
        switch (periodIndex.getValue())
        {
        case 0:
          return StringStaticWrapper.Format("CAST(({0}) AS DATE)", sFormattedDbField);
        case 1:
          // Steps back DAYOFMONTH-1 days to the first of the month; for day 17 it adds 1-17 = -16
          // days.
          return StringStaticWrapper.Format("CAST(TIMESTAMPADD(SQL_TSI_DAY,1-DAYOFMONTH({0}),{0}) AS DATE)", sFormattedDbField);
        case 2:
          DateTime today = DateTime.get_Today();
          // Counts quarters from January 1 of the current year Y: for a field in quarter 3 of year
          // Y-1 the offset is ((Y-1-Y)*4+3)-1 = -2, which lands on the first day of that quarter.
          return StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_QUARTER,((YEAR({1})-{0})*4+QUARTER({1}))-1,{{d'{0}-01-01'}})", Boxer.Box(today.get_Year()), sFormattedDbField);
        case 3:
          // Same step-back as FirstDayOfMonth, but by DAYOFYEAR-1 days, giving January 1 of the
          // field's year.
          return StringStaticWrapper.Format("CAST(TIMESTAMPADD(SQL_TSI_DAY,1-DAYOFYEAR({0}),{0}) AS DATE)", sFormattedDbField);
        case 4:
          return StringStaticWrapper.Format("YEAR({0})", sFormattedDbField);
        case 5:
          return StringStaticWrapper.Format("MONTH({0})", sFormattedDbField);
        case 6:
          // The first three letters of the month name.
          return StringStaticWrapper.Format("LEFT(MONTHNAME({0}), 3)", sFormattedDbField);
        case 7:
          return StringStaticWrapper.Format("MONTHNAME({0})", sFormattedDbField);
        case 8:
          return StringStaticWrapper.Format("QUARTER({0})", sFormattedDbField);
        case 9:
          return StringStaticWrapper.Format("DAYOFMONTH({0})", sFormattedDbField);
        case 10:
          // Moves the date back by _iFirstDayOfWeek days before taking the weekday number, so the
          // numbering starts on the configured first day.
          return StringStaticWrapper.Format("DAYOFWEEK({0} - {1})", sFormattedDbField, Boxer.Box(_iFirstDayOfWeek));
        case 11:
          return StringStaticWrapper.Format("LEFT(DAYNAME({0}),3)", sFormattedDbField);
        case 12:
          return StringStaticWrapper.Format("DAYNAME({0})", sFormattedDbField);
        case 13:
          return StringStaticWrapper.Format("DAYOFYEAR({0})", sFormattedDbField);
        case 14:
          return StringStaticWrapper.Format("HOUR({0})", sFormattedDbField);
        case 15:
          return StringStaticWrapper.Format("MINUTE({0})", sFormattedDbField);
        case 16:
          return StringStaticWrapper.Format("SECOND({0})", sFormattedDbField);
        case 17:
          return StringStaticWrapper.Format("WEEK({0})", sFormattedDbField);
        case 18:
          today = DateTime.get_Today();
          ClrInt32 year = Boxer.Box(today.get_Year());
          DateTime now = DateTime.get_Today();
          // Rebuilds the value from its date plus its hour and minute, dropping seconds; only
          // format slot {2} is used.
          return StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_MINUTE,MINUTE({2}),TIMESTAMPADD(SQL_TSI_HOUR,HOUR({2}),CAST(({2}) AS DATE)))", year, Boxer.Box(now.get_Year()), sFormattedDbField);
        case 19:
          today = DateTime.get_Today();
          year = Boxer.Box(today.get_Year());
          now = DateTime.get_Today();
          // Date plus the hour only, dropping minutes and seconds.
          return StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_HOUR,HOUR({2}),CAST(({2}) AS DATE))", year, Boxer.Box(now.get_Year()), sFormattedDbField);
        case 20:
          return StringStaticWrapper.Format("CAST(({0}) AS DATE)", sFormattedDbField);
        case 21:
          today = DateTime.get_Today();
          year = Boxer.Box(today.get_Year());
          now = DateTime.get_Today();
          // Like FirstDayOfQuarter but one quarter further, then one day back; for quarter 3 of
          // year Y-1 the offset is -1 quarter from January 1 of Y, which gives the first day of
          // quarter 4, minus a day.
          return StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_DAY,-1,TIMESTAMPADD(SQL_TSI_QUARTER,((YEAR({2})-{1})*4+QUARTER({2})),{{d'{0}-01-01'}}))", year, Boxer.Box(now.get_Year()), sFormattedDbField);
        case 22:
          DateTime timePeriod = DateTime.get_Today();
          // Counts months from January 1 of the current year, adds one, and steps back a day; for
          // month 3 of year Y the difference is 2, plus 1 gives month 4 day 1, minus a day gives
          // the last day of month 3.
          return StringStaticWrapper.Format("TIMESTAMPADD(SQL_TSI_DAY,-1,TIMESTAMPADD(SQL_TSI_MONTH, TIMESTAMPDIFF(SQL_TSI_MONTH,{{d'{0}-01-01'}},{1})+1,{{d'{0}-01-01'}}))", Boxer.Box(timePeriod.get_Year()), sFormattedDbField);
        case 23:
          // With start index 0, a date whose DAYOFWEEK is 1 is kept and one with DAYOFWEEK 7 moves
          // back 6 days.
          if (_iFirstDayOfWeek == 0)
          {
            return StringStaticWrapper.Format("{0}-(DAYOFWEEK({0})-1)", sFormattedDbField);
          }
          else if (_iFirstDayOfWeek == 6)
          {
            // MOD(DAYOFWEEK,7) is 0 for DAYOFWEEK 7, so those dates are the week start; DAYOFWEEK
            // 1 moves back 1 day.
            return StringStaticWrapper.Format("{0}-MOD(DAYOFWEEK({0}),7)", sFormattedDbField);
          }
          else
          {
            // For start index f, the shift is MOD(DAYOFWEEK+6-f,7); with f=1, DAYOFWEEK 2 gives
            // MOD(7,7)=0, making it the week start, and DAYOFWEEK 1 moves back 6 days.
            int diff = 6 - _iFirstDayOfWeek;
            return StringStaticWrapper.Format("{0}-MOD(DAYOFWEEK({0})+{1},7)", sFormattedDbField, Boxer.Box(diff));
          }
        case 24:
          // With start index 0, a date whose DAYOFWEEK is 7 is kept and DAYOFWEEK 1 moves forward
          // 6 days.
          if (_iFirstDayOfWeek == 0)
          {
            return StringStaticWrapper.Format("{0}+(7-DAYOFWEEK({0}))", sFormattedDbField, Boxer.Box(_iFirstDayOfWeek));
          }
          else
          {
            // For f from 1 to 6, 7+f-DAYOFWEEK is at least 1, so MOD never sees a negative number;
            // with f=1, DAYOFWEEK 1 adds 0 and DAYOFWEEK 2 adds 6.
            int diff = 7 + _iFirstDayOfWeek;
            return StringStaticWrapper.Format("{0}+MOD({1}-DAYOFWEEK({0}),7)", sFormattedDbField, Boxer.Box(diff));
          }
        case 25:
          // Builds the text year plus "-12-31" and casts it back to a date.
          return StringStaticWrapper.Format("CAST((CAST(YEAR({0}) AS VARCHAR(4))+'-12-31') AS DATE)", sFormattedDbField);
        case 26:
          // Without a fiscal offset, the result is the calendar year through the "Year" case; the
          // recursion ends because that name is not fiscal.
          if (!super.get_HasFiscalOffset())
          {
            return TimePeriodFormula(sFormattedDbField, "Year");
          }
          else if (_firstDayOfFiscalMonth == 1)
          {
            if (super.get_FiscalYearStartsAfterCalendarYear())
            {
              // When the fiscal year starts after the calendar year, months before the start month
              // belong to the previous label; with start month 4, month 2 of Y gives Y-1 and month
              // 5 gives Y.
              return StringStaticWrapper.Format("CASE\r\nWHEN MONTH({0}) < {1} THEN YEAR({0})-1\r\nELSE YEAR({0})\r\nEND", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear));
            }
            else
            {
              // Otherwise the label runs ahead; with start month 4, month 2 of Y gives Y and month
              // 5 gives Y+1.
              return StringStaticWrapper.Format("CASE\r\nWHEN MONTH({0}) < {1} THEN YEAR({0})\r\nELSE YEAR({0})+1\r\nEND", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear));
            }
          }
          else if (super.get_FiscalYearStartsAfterCalendarYear())
          {
            // With a start day other than 1, only the start month itself checks the day; with
            // start month 4 and day 15, month 4 day 10 of Y gives Y-1 and day 20 gives Y.
            return StringStaticWrapper.Format("CASE\r\nWHEN MONTH({0}) < {1} THEN YEAR({0})-1\r\nWHEN MONTH({0}) > {1} THEN YEAR({0})\r\nWHEN DAYOFMONTH({0}) < {2} THEN YEAR({0})-1\r\nELSE YEAR({0})\r\nEND", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear), Boxer.Box(_firstDayOfFiscalMonth));
          }
          else
          {
            // Same month and day tests as above, but each label is one year higher.
            return StringStaticWrapper.Format("CASE\r\nWHEN MONTH({0}) < {1} THEN YEAR({0})\r\nWHEN MONTH({0}) > {1} THEN YEAR({0})+1\r\nWHEN DAYOFMONTH({0}) < {2} THEN YEAR({0})\r\nELSE YEAR({0})+1\r\nEND", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear), Boxer.Box(_firstDayOfFiscalMonth));
          }
        case 27:
          // Without a fiscal offset, this falls back to calendar January 1 through the
          // "FirstDayOfYear" case.
          if (!super.get_HasFiscalOffset())
          {
            return TimePeriodFormula(sFormattedDbField, "FirstDayOfYear");
          }
          else if (_firstDayOfFiscalMonth == 1)
          {
            // {1:00} pads the month to two digits; with start month 4, month 2 of Y yields the
            // text for Y-1, then "-04-01", cast to a date.
            return StringStaticWrapper.Format("CAST(CASE\r\nWHEN MONTH({0}) < {1} THEN CAST(YEAR({0})-1 AS VARCHAR(4))+'-{1:00}-01'\r\nELSE CAST(YEAR({0}) AS VARCHAR(4))+'-{1:00}-01'\r\nEND AS DATE)", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear));
          }
          else
          {
            // The day is also padded and compared; with start 4/15, month 4 day 10 of Y yields the
            // date for Y-1, then "-04-15".
            return StringStaticWrapper.Format("CAST(CASE\r\nWHEN MONTH({0}) < {1} THEN CAST(YEAR({0})-1 AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nWHEN MONTH({0}) > {1} THEN CAST(YEAR({0}) AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nWHEN DAYOFMONTH({0}) < {2} THEN CAST(YEAR({0})-1 AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nELSE CAST(YEAR({0}) AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nEND AS DATE)", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear), Boxer.Box(_firstDayOfFiscalMonth));
          }
        case 28:
          if (!super.get_HasFiscalOffset())
          {
            return TimePeriodFormula(sFormattedDbField, "LastDayOfYear");
          }
          else if (_firstDayOfFiscalMonth == 1)
          {
            // Builds the next fiscal start and subtracts one day; with start month 4, month 2 of Y
            // gives the date for Y, then "-04-01", minus 1.
            return StringStaticWrapper.Format("CAST(CASE\r\nWHEN MONTH({0}) < {1} THEN CAST(YEAR({0}) AS VARCHAR(4))+'-{1:00}-01'\r\nELSE CAST(YEAR({0})+1 AS VARCHAR(4))+'-{1:00}-01'\r\nEND AS DATE)-1", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear));
          }
          else
          {
            // With start day 15, month 4 day 20 of Y builds the date for Y+1, then "-04-15", and
            // subtracts one day.
            return StringStaticWrapper.Format("CAST(CASE\r\nWHEN MONTH({0}) < {1} THEN CAST(YEAR({0}) AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nWHEN MONTH({0}) > {1} THEN CAST(YEAR({0})+1 AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nWHEN DAYOFMONTH({0}) < {2} THEN CAST(YEAR({0}) AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nELSE CAST(YEAR({0})+1 AS VARCHAR(4))+'-{1:00}-{2:00}'\r\nEND AS DATE)-1", sFormattedDbField, Boxer.Box(_firstMonthOfFiscalYear), Boxer.Box(_firstDayOfFiscalMonth));
          }
        case 29:
          // Fiscal quarter boundaries depend on the quarter offset rather than the year offset;
          // without one, they equal the calendar quarter cases.
          if (!super.get_HasFiscalQuarterOffset())
          {
            return TimePeriodFormula(sFormattedDbField, "FirstDayOfQuarter");
          }
          else
          {
            return FiscalCalculation(sTimePeriod, sFormattedDbField);
          }
        case 30:
          if (!super.get_HasFiscalQuarterOffset())
          {
            return TimePeriodFormula(sFormattedDbField, "LastDayOfQuarter");
          }
          else
          {
            return FiscalCalculation(sTimePeriod, sFormattedDbField);
          }
        }
      }
    }

    // Reached for names not in the dictionary; for example "FiscalQuarter" becomes "Quarter" when
    // there is no fiscal offset, and is otherwise passed to FiscalCalculation.
    if (StringStaticWrapper.Contains(sTimePeriod, "Fiscal"))
    {
      if (!super.get_HasFiscalOffset())
      {
        return TimePeriodFormula(sFormattedDbField, StringStaticWrapper.Replace(sTimePeriod, "Fiscal", ""));
      }
      else
      {
        return FiscalCalculation(sTimePeriod, sFormattedDbField);
      }
    }

    // Any other name is left to the base dialect.
    return super.TimePeriodFormula(sFormattedDbField, sTimePeriod);
  }

  /**
   * Writes the default serialized fields, then signals the end of serialization with this type's
   * Class; failures are rethrown unchecked.
   */
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? (cachedClass = Class.forName("FenreNor.ActiveSql.QueryOpenEdge")) : cachedClass);
    }
    catch (Throwable ex) { throw sneakyThrow(ex); }
  }

  /**
   * Passes the ITypeable to the base class without setting bUse2012Syntax.
   */
  public QueryOpenEdge(ITypeable typeable)
  {
    super(typeable);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  /**
   * Metadata describing QueryOpenEdge, filled by the create* callbacks of TypeInfo and shared
   * through _INSTANCE.
   */
  public static class __Attrib extends TypeInfo implements Cloneable
  {
    /**
     * Single shared instance, returned by QueryOpenEdge._GetType.
     */
    public static final QueryOpenEdge.__Attrib _INSTANCE = new QueryOpenEdge.__Attrib();
    public static final long versionSignature = 1355918497L;

    public void createTypeData()
    {
      // Registers the type's full name and namespace, then names QueryMicrosoftSql as its base
      // type.
      addTypeData("FenreNor.ActiveSql.QueryOpenEdge", "FenreNor", 1048576, null, null, null);
      addBaseType("FenreNor.ActiveSql.QueryMicrosoftSql");
    }

    public void createConstructorData()
    {
      addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null }, null);
    }

    public void createPropertyData()
    {
      // Maps each property name to its type name and getter; none of the six has a setter entry.
      addPropertyData("Syntax", "FenreNor.SqlSyntax", 0, "get_Syntax", null, null, null);
      addPropertyData("StandradDeviationFormula", "System.String", 0, "get_StandradDeviationFormula", null, null, null);
      addPropertyData("bForceSchema", "System.Boolean", 0, "get_bForceSchema", null, null, null);
      addPropertyData("_sFieldEscapePrefix", "System.String", 0, "get__sFieldEscapePrefix", null, null, null);
      addPropertyData("_sFieldEscapeSuffix", "System.String", 0, "get__sFieldEscapeSuffix", null, null, null);
      addPropertyData("RequiresOrderByForPaging", "System.Boolean", 0, "get_RequiresOrderByForPaging", null, null, null);
    }

    public void createReflectionCache()
    {
      InitReflectionCache(1, 0);
    }

    /**
     * The order matters, because the last argument of each CreateMethodData call below equals the
     * method's position in this array, from get_Syntax at 0 to TimePeriodFormula at 9.
     */
    protected String[] GetNonPrivateMethodsNames()
    {
      return new String[] { "get_Syntax", "get_StandradDeviationFormula", "get_bForceSchema", "CreateSubInstance", "get__sFieldEscapePrefix", "get__sFieldEscapeSuffix", "PrepRowCountCommandSubquery", "get_RequiresOrderByForPaging", "IsoDateStringToDateFormula", "TimePeriodFormula" };
    }

    /**
     * Matches the lower-cased method name, so callers must pass the name in lower case; each
     * branch returns a one-element array.
     */
    protected MethodData[] createMethodData(String name)
    {
      if (name.equals("createsubinstance"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        // In these parameter lists, the entry at position 0 has no name and holds the return type,
        // and the declared parameters follow at positions 1 and up.
        datas[0] = TypeInfo.CreateMethodData("CreateSubInstance", "CreateSubInstance", 196, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "FenreNor.ActiveSql.QueryBase", 0, 0, types) }, types, 0, 0, 3);
        return datas;
      }
      else if (name.equals("get__sfieldescapeprefix"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("get__sFieldEscapePrefix", "get__sFieldEscapePrefix", 2755, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 4);
        return datas;
      }
      else if (name.equals("get__sfieldescapesuffix"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("get__sFieldEscapeSuffix", "get__sFieldEscapeSuffix", 2755, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 5);
        return datas;
      }
      else if (name.equals("get_bforceschema"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("get_bForceSchema", "get_bForceSchema", 2246, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Boolean", 0, 0, types) }, types, 0, 0, 2);
        return datas;
      }
      else if (name.equals("get_requiresorderbyforpaging"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("get_RequiresOrderByForPaging", "get_RequiresOrderByForPaging", 2246, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Boolean", 0, 0, types) }, types, 0, 0, 7);
        return datas;
      }
      else if (name.equals("get_standraddeviationformula"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("get_StandradDeviationFormula", "get_StandradDeviationFormula", 2244, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 1);
        return datas;
      }
      else if (name.equals("get_syntax"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("get_Syntax", "get_Syntax", 2246, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "FenreNor.SqlSyntax", 0, 0, types) }, types, 0, 0, 0);
        return datas;
      }
      else if (name.equals("isodatestringtodateformula"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        // Lists the String return type, then sISODateString and wrapLiteral at positions 1 and 2.
        datas[0] = TypeInfo.CreateMethodData("IsoDateStringToDateFormula", "IsoDateStringToDateFormula", 196, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sISODateString", "System.String", 1, 0, types), this.createParameterInfo("wrapLiteral", "System.Boolean", 2, 0, types) }, types, 0, 0, 8);
        return datas;
      }
      else if (name.equals("preprowcountcommandsubquery"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        // The position-0 slot is null here because PrepRowCountCommandSubquery returns nothing;
        // idxOfFrom is at position 1.
        datas[0] = TypeInfo.CreateMethodData("PrepRowCountCommandSubquery", "PrepRowCountCommandSubquery", 196, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("idxOfFrom", "System.Int32", 1, 0, types) }, types, 0, 0, 6);
        return datas;
      }
      else if (name.equals("timeperiodformula"))
      {
        MethodData[] datas = { null };
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("TimePeriodFormula", "TimePeriodFormula", 196, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("sFormattedDbField", "System.String", 1, 0, types), this.createParameterInfo("sTimePeriod", "System.String", 2, 0, types) }, types, 0, 0, 9);
        return datas;
      }
      else
      {
        // A name not declared by this class gets null.
        return null;
      }
    }
  }
}

package FenreNor.ActiveSql;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

/**
 * Base of the dialects that follow SQL Server.
 */
public abstract class QueryMicrosoftSql extends QueryBase implements Cloneable, ITypeableImplementable
{
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	// Set where the dialect writes SQL Server 2012's forms.
	protected boolean bUse2012Syntax;

	public QueryMicrosoftSql()
	{
	}

	public QueryMicrosoftSql(ITypeable typeable)
	{
		super(typeable);
	}

	/**
	 * Reached for the period names that the dialect doesn't know, which give the field as it is.
	 */
	protected String TimePeriodFormula(String sFormattedDbField, String sTimePeriod)
	{
		return sFormattedDbField;
	}
}

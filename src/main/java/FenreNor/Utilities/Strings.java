package FenreNor.Utilities;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import system.DateTime;

/**
 * String helpers.
 */
public abstract class Strings extends system.Object implements Cloneable, ITypeableImplementable
{
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public Strings()
	{
	}

	public Strings(ITypeable typeable)
	{
		super(typeable);
	}

	/**
	 * True where the value reads as a date or a date and time, as DateTime.TryParse reads it.
	 */
	public static boolean IsDateTime(String sValue)
	{
		return DateTime.TryParse(sValue, new DateTime());
	}
}

package FenreNor.ActiveSql;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import system.Collections.Generic.List_1;
import system.Type;

/**
 * One column of a group, with the keys it joins on.
 */
public class FieldDetail extends system.Object implements Cloneable, ITypeableImplementable
{
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * The join key names; the list starts empty.
	 */
	public List_1 JoinKeys;

	public FieldDetail()
	{
		this.JoinKeys = new List_1(Type.GetType("System.Collections.Generic.List`1[System.String]", true));
	}

	public FieldDetail(ITypeable typeable)
	{
		super(typeable);
	}

	public final boolean get_HasJoinKeys()
	{
		return this.JoinKeys != null && this.JoinKeys.get_Count() > 0;
	}
}

// Stand-in for the converted .NET runtime: System.Collections.Generic.KeyValuePair<TKey,TValue>.
package system.Collections.Generic;

/**
 * This is a class here, where .NET's is a struct.
 */
public final class KeyValuePair_2 extends system.Object
{
	private final Object key;
	private final Object value;

	public KeyValuePair_2(Object key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	public Object get_Key()
	{
		return key;
	}

	public Object get_Value()
	{
		return value;
	}
}

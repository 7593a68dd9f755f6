// Stand-in for the converted .NET runtime: Dictionary<TKey,TValue>.Enumerator.
package system.Collections.Generic;

import java.util.Iterator;
import java.util.Map;

import system.IDisposable;

public class Dictionary_2$Enumerator implements IDisposable
{
	private final Iterator<Map.Entry<Object, Object>> entries;
	private KeyValuePair_2 current;

	Dictionary_2$Enumerator(Iterator<Map.Entry<Object, Object>> entries)
	{
		this.entries = entries;
	}

	public boolean MoveNext()
	{
		if (!entries.hasNext())
			return false;
		Map.Entry<Object, Object> entry = entries.next();
		current = new KeyValuePair_2(entry.getKey(), entry.getValue());
		return true;
	}

	public KeyValuePair_2 get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$()
	{
		// Before the first MoveNext this gives null, not a default pair as in .NET.
		return current;
	}

	public void Dispose()
	{
	}
}

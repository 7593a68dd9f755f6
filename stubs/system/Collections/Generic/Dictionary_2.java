// Stand-in for the converted .NET runtime: System.Collections.Generic.Dictionary<TKey,TValue>, which keeps insertion order.
package system.Collections.Generic;

import java.util.LinkedHashMap;

import system.Type;
import system.ValueTypeRefWrapper;

public class Dictionary_2 extends system.Object
{
	private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

	public Dictionary_2(Type type)
	{
	}

	public Dictionary_2(int capacity, Type type)
	{
	}

	public void Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Object key, Object value)
	{
		if (key == null)
			throw new IllegalArgumentException("Value cannot be null. Parameter name: key");
		if (entries.containsKey(key))
			throw new IllegalArgumentException("An item with the same key has already been added.");
		entries.put(key, value);
	}

	// The found value is written into the box that value refers to.
	public boolean TryGetValue(Object key, ValueTypeRefWrapper value)
	{
		// A null key gives false here, where .NET throws, and a miss leaves the box unwritten,
		// where .NET writes the default value.
		if (!entries.containsKey(key))
			return false;
		value.setValue(entries.get(key));
		return true;
	}

	public Dictionary_2$Enumerator GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$()
	{
		return new Dictionary_2$Enumerator(entries.entrySet().iterator());
	}
}

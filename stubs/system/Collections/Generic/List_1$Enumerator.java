// Stand-in for the converted .NET runtime: List<T>.Enumerator.
package system.Collections.Generic;

import java.util.Collections;
import java.util.Iterator;

import system.IDisposable;
import system.Type;

public class List_1$Enumerator implements IDisposable
{
	private final Iterator<Object> items;
	private Object current;

	// An enumerator over nothing: the converted code assigns one before it calls GetEnumerator.
	public List_1$Enumerator(Type type)
	{
		this(Collections.emptyIterator());
	}

	List_1$Enumerator(Iterator<Object> items)
	{
		this.items = items;
	}

	public boolean MoveNext()
	{
		if (!items.hasNext())
			return false;
		current = items.next();
		return true;
	}

	public Object get_Current$LSystem_Object$$$T$$Enumerator$$()
	{
		return current;
	}

	public void Dispose()
	{
	}
}

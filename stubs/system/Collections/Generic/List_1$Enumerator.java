// Stand-in for the converted .NET runtime: List<T>.Enumerator.
package system.Collections.Generic;

import java.util.Iterator;

import system.IDisposable;

public class List_1$Enumerator implements IDisposable
{
	private final Iterator<Object> items;
	private Object current;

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
		// Past the end this keeps the last item, while .NET's gives default.
		return current;
	}

	public void Dispose()
	{
	}
}

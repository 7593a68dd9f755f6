// Stand-in for the converted .NET runtime: System.Collections.Generic.List<T>, under the member names the converted code calls.
package system.Collections.Generic;

import java.util.ArrayList;

import system.Type;

public class List_1 extends system.Object
{
	private final ArrayList<Object> items = new ArrayList<>();

	public List_1(Type type)
	{
	}

	public void Add$V$List_1$LSystem_Object$$$T$$(Object item)
	{
		items.add(item);
	}

	public boolean Contains$Z$List_1$LSystem_Object$$$T$$(Object item)
	{
		return items.contains(item);
	}

	public int get_Count()
	{
		return items.size();
	}

	public Object get_Item$LSystem_Object$$$T$$List_1$I$(int index)
	{
		// A bad index throws Java's IndexOutOfBoundsException, not .NET's
		// ArgumentOutOfRangeException.
		return items.get(index);
	}

	public List_1$Enumerator GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$()
	{
		return new List_1$Enumerator(items.iterator());
	}
}

/*
 * Checks Lists.Union through its reflected generic form. MakeGenericMethod fixes the element type,
 * and Union_1 takes the target, the source and that method, adds each source item the target lacks
 * only once, and returns how many it added.
 */
package FenreNor.Utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import system.Collections.Generic.List_1;
import system.Reflection.MethodInfo;
import system.Type;

class ListsTest
{
	static List_1 List(Object... items)
	{
		// The list is always typed as List`1[System.String], even where the Int64 test fills it
		// with Long values.
		List_1 list = new List_1(Type.GetType("System.Collections.Generic.List`1[System.String]", true));
		for (Object item : items)
			list.Add$V$List_1$LSystem_Object$$$T$$(item);
		return list;
	}

	@Test
	void UnionAddsWhatTargetLacksOnce()
	{
		MethodInfo union = Lists.__Attrib._INSTANCE.GetMethod("Union").MakeGenericMethod(new Type[] { Type.GetType("System.String", true) });
		List_1 target = List("1", "2");
		assertEquals(1, Lists.Union_1(target, List("2", "3", "3"), union));
		assertEquals(3, target.get_Count());
		assertEquals("3", target.get_Item$LSystem_Object$$$T$$List_1$I$(2));
	}

	@Test
	void UnionOfATypeWithNoClassHere()
	{
		MethodInfo union = Lists.__Attrib._INSTANCE.GetMethod("Union").MakeGenericMethod(new Type[] { Type.GetType("System.Int64", true) });
		List_1 target = List(5L);
		assertEquals(1, Lists.Union_1(target, List(7L, 5L, 7L), union));
		assertEquals(2, target.get_Count());
		assertEquals(7L, target.get_Item$LSystem_Object$$$T$$List_1$I$(1));
	}

	@Test
	void UnionWithoutInstantiationOrSource()
	{
		List_1 target = List("a");
		// Null target and source give 0, and a null method still performs the union.
		assertEquals(0, Lists.Union_1(null, null, null));
		assertEquals(1, Lists.Union_1(target, List("b"), null));
		assertEquals(2, target.get_Count());
	}
}

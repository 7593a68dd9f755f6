/*
 * Checks two GroupDetail helpers on hand-built input: GetNextGroupID against DataLayer XML, and
 * GetJoinKeys against fields given lists of keys.
 */
package FenreNor.ActiveSql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import system.Collections.Generic.List_1;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

class GroupDetailTest
{
	static XmlElement Layer(String content)
	{
		XmlDocument document = new XmlDocument();
		document.LoadXml("<DataLayer>" + content + "</DataLayer>");
		return document.get_DocumentElement();
	}

	static FieldDetail Field(String... keys)
	{
		FieldDetail field = new FieldDetail();
		for (String key : keys)
			field.JoinKeys.Add$V$List_1$LSystem_Object$$$T$$(key);
		return field;
	}

	static String Text(List_1 list)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.get_Count(); i++)
			text.append(i == 0 ? "" : ",").append(list.get_Item$LSystem_Object$$$T$$List_1$I$(i));
		return text.toString();
	}

	@Test
	void GetNextGroupIDTakesTheFirstUnusedID()
	{
		assertEquals("rdGrp0", GroupDetail.GetNextGroupID(Layer("")));
		// SqlGroup elements nested inside others are counted too, so with rdGrp0 and rdGrp1 taken
		// the next is rdGrp2.
		assertEquals("rdGrp2", GroupDetail.GetNextGroupID(Layer("<SqlGroup ID='rdGrp0'><SqlGroup ID='rdGrp1'/></SqlGroup>")));
		// Only SqlGroup IDs count: rdGrp0 on a SqlSort leaves it free, even with rdGrp1 taken.
		assertEquals("rdGrp0", GroupDetail.GetNextGroupID(Layer("<SqlGroup ID='rdGrp1'/><SqlSort ID='rdGrp0'/>")));
	}

	@Test
	void GetJoinKeysGivesEachKeyOnceInFirstSeenOrder()
	{
		GroupDetail group = new GroupDetail();
		group.ColumnDetails.Add$V$List_1$LSystem_Object$$$T$$(Field("a", "b"));
		// A field with no keys adds nothing, and a and b repeated by the third field are kept once
		// where first seen, giving a,b,c.
		group.ColumnDetails.Add$V$List_1$LSystem_Object$$$T$$(Field());
		group.ColumnDetails.Add$V$List_1$LSystem_Object$$$T$$(Field("b", "c", "a"));
		assertEquals("a,b,c", Text(group.GetJoinKeys()));

		// With no column list at all the result is null, not an empty list.
		group.ColumnDetails = null;
		assertNull(group.GetJoinKeys());
	}
}

/*
 * Checks that the data classes survive Java serialization. RoundTrip writes a value to an
 * in-memory stream and reads a copy back, and the test compares the copy's fields, including a
 * list nested inside another list's element.
 */
package FenreNor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import FenreNor.ActiveSql.FieldDetail;
import FenreNor.ActiveSql.GroupDetail;

class SerializationTest
{
	@SuppressWarnings("unchecked")
	static <T> T RoundTrip(T value) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The output stream is closed before its bytes are read, which flushes whatever it had
		// buffered.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(value);
		}
		return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	@Test
	void ValuesSurviveSerialization() throws Exception
	{
		ProviderDataType type = new ProviderDataType();
		type.set_ProviderDbType("NVarChar");
		type.set_TypeName("nvarchar");
		type.set_DataTypeName("System.String");
		type.set_OleDbType(202);
		ProviderDataType read = RoundTrip(type);
		assertEquals("NVarChar/nvarchar/System.String/202", read.get_ProviderDbType() + "/" + read.get_TypeName() + "/" + read.get_DataTypeName() + "/" + read.get_OleDbType());

		GroupDetail group = new GroupDetail();
		group.GroupAlias = "g";
		group.set_GroupFilterID("rdGrp0");
		FieldDetail field = new FieldDetail();
		field.JoinKeys.Add$V$List_1$LSystem_Object$$$T$$("k");
		group.ColumnDetails.Add$V$List_1$LSystem_Object$$$T$$(field);
		GroupDetail readGroup = RoundTrip(group);
		assertEquals("g", readGroup.GroupAlias);
		assertEquals("rdGrp0", readGroup.get_GroupFilterID());
		// The key was added to the field, not the group, so reading it through GetJoinKeys shows
		// that the nested ColumnDetails list came through.
		assertEquals("k", readGroup.GetJoinKeys().get_Item$LSystem_Object$$$T$$List_1$I$(0));
	}
}

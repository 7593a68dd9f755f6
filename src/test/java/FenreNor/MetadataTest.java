/*
 * Checks the reflection layer that mirrors .NET metadata: a class's _GetType() returns its Type,
 * whose __Attrib form answers for the full name, base type, properties, methods with their
 * parameters, custom attributes and the assembly. Type.GetType finds a Type by its .NET name, and
 * for GroupDetail both routes reach the same shared instance.
 */
package FenreNor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import FenreNor.ActiveSql.GroupDetail;
import FenreNor.ActiveSql.QueryVertica;
import FenreNor.Utilities.InfoCompatibility;

import system.Reflection.Assembly;
import system.Reflection.AssemblyTitleAttribute;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.CompilerGeneratedAttribute;
import system.Type;

class MetadataTest
{
	@Test
	void NullLoggerTakesEveryQuery() throws Exception
	{
		IQueryLogger logger = new rdNullLogger();
		assertDoesNotThrow(() -> logger.LogQuery("SELECT 1", "row count"));
		// The null logger accepts any text, null included, without throwing.
		assertDoesNotThrow(() -> logger.LogQuery(null, null));
		// IsAssignableFrom works on the mirrored types, so rdNullLogger is seen as implementing
		// the interface named in .NET form.
		assertTrue(Type.GetType("FenreNor.IQueryLogger", true).IsAssignableFrom(new rdNullLogger()._GetType()));
	}

	@Test
	void ProviderDataTypeDescribesItsProperties() throws Exception
	{
		Type type = new ProviderDataType()._GetType();
		assertEquals("FenreNor.ProviderDataType", type.get_FullName());
		assertEquals("System.Object", type.get_BaseType().get_FullName());
		String[] properties = Arrays.stream(((ProviderDataType.__Attrib) type).GetProperties()).map(p -> p.get_Name() + ":" + p.get_PropertyType().get_FullName()).toArray(String[]::new);
		// Properties come back in this order, each with its .NET type name; OleDbType is reported
		// as the OleDb enum even though SerializationTest sets it from an int.
		assertArrayEquals(new String[] { "ProviderDbType:System.String", "TypeName:System.String", "DataTypeName:System.String", "OleDbType:System.Data.OleDb.OleDbType" }, properties);
		// An anonymous subclass has no Type of its own: _GetType gives null rather than its
		// parent's Type.
		assertNull(new ProviderDataType() { }._GetType());
	}

	@Test
	void TheAssemblyIsReachedThroughAType() throws Exception
	{
		Assembly assembly = new rdNullLogger()._GetType().get_Assembly();
		assertEquals("FenreNor, Version=24.1.658.1003, Culture=neutral, PublicKeyToken=null", assembly.get_FullName());
		assertEquals("System.Xml", assembly.GetReferencedAssemblies()[1].get_Name());
		assertEquals(5, assembly.GetReferencedAssemblies().length);

		Object[] titles = assembly.GetCustomAttributes(Type.GetType("System.Reflection.AssemblyTitleAttribute", true), false);
		assertEquals(1, titles.length);
		assertEquals("FenreNor", ((AssemblyTitleAttribute) titles[0]).get_Title());
		// Filtering by the base System.Attribute returns twelve attributes, the title among them,
		// while String, which is no attribute, returns none.
		assertEquals(12, assembly.GetCustomAttributes(Type.GetType("System.Attribute", true), false).length);
		assertEquals(0, assembly.GetCustomAttributes(Type.GetType("System.String", true), false).length);
		// An assembly ignores inherit.
		assertEquals("FenreNor", ((AssemblyTitleAttribute) assembly.GetCustomAttributes(Type.GetType("System.Reflection.AssemblyTitleAttribute", true), true)[0]).get_Title());
		assertEquals(12, assembly.GetCustomAttributes(Type.GetType("System.Attribute", true), true).length);
	}

	@Test
	void MethodsAreReadByNameWithParametersAndAttributes() throws Exception
	{
		GroupDetail.__Attrib type = (GroupDetail.__Attrib) new GroupDetail()._GetType();
		assertEquals("FenreNor.ActiveSql.GroupDetail", type.get_FullName());
		ParameterInfo[] parameters = type.GetMethod("GetNextGroupID").GetParameters();
		assertEquals(1, parameters.length);
		assertEquals("eleDataLayer", parameters[0].get_Name());
		assertEquals("System.Xml.XmlElement", parameters[0].get_ParameterType().get_FullName());
		// GetMethod matches names with case, so a lowercase name finds nothing.
		assertNull(type.GetMethod("getnextgroupid"));

		MethodInfo getter = type.GetMethod("get_GroupFilterID");
		// The auto-property getter carries CompilerGeneratedAttribute, which the base Attribute
		// filter finds whether inherit is true or false.
		Object[] attributes = getter.GetCustomAttributes(Type.GetType("System.Attribute", true), false);
		assertEquals(CompilerGeneratedAttribute.class, attributes[0].getClass());
		assertEquals(CompilerGeneratedAttribute.class, getter.GetCustomAttributes(Type.GetType("System.Attribute", true), true)[0].getClass());
		// Filtering by an unrelated attribute type, or asking a plain method, gives an empty
		// array, not null.
		assertEquals(0, getter.GetCustomAttributes(Type.GetType("System.Reflection.AssemblyTitleAttribute", true), false).length);
		assertEquals(0, type.GetMethod("GetJoinKeys").GetCustomAttributes(Type.GetType("System.Attribute", true), false).length);

		// GetMethod gives null for ExpressionMask, while ConvertDataLayer and LogQuery are found
		// with their .NET parameter names.
		assertNull(InfoCompatibility.__Attrib._INSTANCE.GetMethod("ExpressionMask"));
		assertEquals("sSqlSyntax", InfoCompatibility.__Attrib._INSTANCE.GetMethod("ConvertDataLayer").GetParameters()[0].get_Name());
		assertEquals("description", IQueryLogger.__Attrib._INSTANCE.GetMethod("LogQuery").GetParameters()[1].get_Name());
		// The base type is QueryPostgreSql, which is why QueryVerticaTest sees the PostgreSQL date
		// forms.
		assertEquals("FenreNor.ActiveSql.QueryPostgreSql", new QueryVertica()._GetType().get_BaseType().get_FullName());
		assertSame(GroupDetail.__Attrib._INSTANCE, Type.GetType("FenreNor.ActiveSql.GroupDetail", true));
	}
}

// Stand-in for the converted .NET runtime: System.Xml.XmlDocument.
package system.Xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlDocument extends XmlNode
{
	public XmlDocument()
	{
		this(null);
		LoadXml(null);
	}

	XmlDocument(Document document)
	{
		super(document);
	}

	// Replaces the document's content with the given XML; null leaves it empty.
	public void LoadXml(String xml)
	{
		try
		{
			// The factory is not namespace-aware by default, unlike .NET's parser.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			node = xml == null ? factory.newDocumentBuilder().newDocument() : factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		}
		catch (Exception failure)
		{
			// Bad XML throws IllegalArgumentException here, not .NET's XmlException.
			throw new IllegalArgumentException(failure.getMessage(), failure);
		}
	}

	public XmlElement get_DocumentElement()
	{
		return (XmlElement) Wrap(((Document) node).getDocumentElement());
	}

	public XmlElement CreateElement(String name)
	{
		return new XmlElement(((Document) node).createElement(name));
	}
}

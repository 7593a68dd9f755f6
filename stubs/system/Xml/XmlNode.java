// Stand-in for the converted .NET runtime: System.Xml.XmlNode over the JDK's DOM, with XPath through javax.xml.xpath.
package system.Xml;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNode extends system.Object
{
	private static final XPathFactory XPATH = XPathFactory.newInstance();

	transient Node node;

	XmlNode(Node node)
	{
		this.node = node;
	}

	// An element comes back as an XmlElement and a document as an XmlDocument.
	static XmlNode Wrap(Node node)
	{
		if (node == null)
			return null;
		if (node instanceof Element)
			return new XmlElement((Element) node);
		if (node instanceof Document)
			return new XmlDocument((Document) node);
		return new XmlNode(node);
	}

	public String get_Name()
	{
		return node.getNodeName();
	}

	public XmlNode get_ParentNode()
	{
		return Wrap(node.getParentNode());
	}

	public XmlDocument get_OwnerDocument()
	{
		// On a document this wraps null instead of giving null as .NET does.
		return new XmlDocument(node.getOwnerDocument());
	}

	public XmlNode AppendChild(XmlNode newChild)
	{
		node.appendChild(newChild.node);
		return newChild;
	}

	public XmlNode RemoveChild(XmlNode oldChild)
	{
		node.removeChild(oldChild.node);
		return oldChild;
	}

	public XmlNode InsertBefore(XmlNode newChild, XmlNode refChild)
	{
		node.insertBefore(newChild.node, refChild == null ? null : refChild.node);
		return newChild;
	}

	// The nodes come in document order.
	public XmlNodeList SelectNodes(String xpath)
	{
		try
		{
			return new XmlNodeList((NodeList) XPATH.newXPath().evaluate(xpath, node, XPathConstants.NODESET));
		}
		catch (Exception failure)
		{
			// This throws IllegalArgumentException, where .NET throws XPathException.
			throw new IllegalArgumentException("'" + xpath + "' has an invalid token.", failure);
		}
	}

	public XmlNode SelectSingleNode(String xpath)
	{
		XmlNodeList nodes = SelectNodes(xpath);
		return nodes.get_Count() == 0 ? null : nodes.Item(0);
	}

	public String get_OuterXml()
	{
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The XML declaration is always dropped, while .NET's OuterXml keeps one that the
			// document holds.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter text = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(text));
			return text.toString();
		}
		catch (Exception failure)
		{
			throw new IllegalStateException(failure);
		}
	}
}

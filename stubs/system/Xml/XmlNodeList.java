// Stand-in for the converted .NET runtime: System.Xml.XmlNodeList.
package system.Xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import system.Collections.IEnumerator;

public class XmlNodeList extends system.Object
{
	// A copy taken when the list is made, so that later changes to the document leave it alone.
	private final transient List<Node> nodes = new ArrayList<>();

	XmlNodeList(NodeList found)
	{
		for (int i = 0; i < found.getLength(); i++)
			nodes.add(found.item(i));
	}

	public int get_Count()
	{
		return nodes.size();
	}

	public XmlNode Item(int index)
	{
		return XmlNode.Wrap(nodes.get(index));
	}

	public IEnumerator GetEnumerator()
	{
		return new IEnumerator()
		{
			private int index = -1;

			public boolean MoveNext()
			{
				return ++index < get_Count();
			}

			public Object get_Current()
			{
				return Item(index);
			}
		};
	}
}

// Stand-in for the converted .NET runtime: System.Object, the base of every converted class. Serializable, so each class's writeObject runs.
package system;

import clr.compiler.ITypeable;

public class Object implements java.io.Serializable
{
	public Object()
	{
	}

	public Object(ITypeable substitute)
	{
	}
}

// Stand-in for the converted .NET runtime: what a converted __Attrib tells of one method; ParameterInfo slot 0 is the return value.
package clr.compiler;

import system.Reflection.ParameterInfo;

public final class MethodData
{
	public final String AttributesMethod;
	public final ParameterInfo[] Parameters;

	MethodData(String attributesMethod, ParameterInfo[] parameters)
	{
		AttributesMethod = attributesMethod;
		Parameters = parameters;
	}
}

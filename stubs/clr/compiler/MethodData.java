// Stand-in for the converted .NET runtime: what a converted __Attrib tells of one method; ParameterInfo slot 0 is the return value.
package clr.compiler;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;

public final class MethodData
{
	public final String AttributesMethod;
	public final ParameterInfo[] Parameters;
	public final GenericParameterType[] GenericParameters;

	MethodData(String attributesMethod, ParameterInfo[] parameters, GenericParameterType[] genericParameters)
	{
		AttributesMethod = attributesMethod;
		Parameters = parameters;
		GenericParameters = genericParameters;
	}
}

// Stand-in for the converted .NET runtime: System.Runtime.CompilerServices.CompilationRelaxationsAttribute.
package system.Runtime.CompilerServices;

public final class CompilationRelaxationsAttribute extends system.Attribute
{
	// The converted code passes null as marker.
	public CompilationRelaxationsAttribute(int relaxations, Object marker)
	{
	}
}

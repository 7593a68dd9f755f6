// Stand-in for the converted .NET runtime: System.Runtime.CompilerServices.CompilerGeneratedAttribute.
package system.Runtime.CompilerServices;

public final class CompilerGeneratedAttribute extends system.Attribute
{
}

// Stand-in for the converted .NET runtime: the type of the converted classes' (ITypeable) constructors, which run none of a class's own defaults.
package clr.compiler;

public interface ITypeable
{
}

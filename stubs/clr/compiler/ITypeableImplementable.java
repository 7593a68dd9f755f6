// Stand-in for the converted .NET runtime: marks a converted class.
package clr.compiler;

public interface ITypeableImplementable extends ITypeable
{
}

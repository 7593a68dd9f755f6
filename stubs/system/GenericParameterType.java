// Stand-in for the converted .NET runtime: a generic parameter such as T, named by the method or type that declares it.
package system;

public class GenericParameterType extends Type
{
	public GenericParameterType(String name)
	{
		super(name, null);
	}
}

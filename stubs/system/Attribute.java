// Stand-in for the converted .NET runtime: System.Attribute, the base of the custom attributes.
package system;

public abstract class Attribute extends Object
{
}

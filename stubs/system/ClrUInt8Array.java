// Stand-in for the converted .NET runtime: a System.Byte[].
package system;

public final class ClrUInt8Array extends Object
{
	private final byte[] items;

	public ClrUInt8Array(int length)
	{
		items = new byte[length];
	}

	public int get_Length()
	{
		return items.length;
	}

	public byte get_Item(int index)
	{
		return items[index];
	}
}

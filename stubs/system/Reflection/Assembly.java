// Stand-in for the converted .NET runtime: System.Reflection.Assembly, read from a converted assembly's description.
package system.Reflection;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import clr.System.StringStaticWrapper;
import clr.compiler.ConvertedAssembly;

import system.ClrUInt8Array;
import system.Type;

public class Assembly extends system.Object
{
	private final transient ConvertedAssembly assembly;

	public Assembly(ConvertedAssembly assembly)
	{
		this.assembly = assembly;
	}

	public String get_FullName()
	{
		String culture = assembly.GetCultureStr();
		return StringStaticWrapper.Format("{0}, Version={1}, Culture={2}, PublicKeyToken={3}", assembly.GetSimpleName(), assembly.GetVersionStr(), StringStaticWrapper.IsNullOrEmpty(culture) ? "neutral" : culture, PublicKeyToken(assembly.GetPublicKey()));
	}

	// The token is the last eight bytes of the key's SHA-1 hash, reversed; without a key it is null.
	private static String PublicKeyToken(ClrUInt8Array key)
	{
		if (key.get_Length() == 0)
			return "null";
		try
		{
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			for (int i = 0; i < key.get_Length(); i++)
				sha1.update(key.get_Item(i));
			byte[] hash = sha1.digest();
			StringBuilder token = new StringBuilder();
			for (int i = hash.length - 1; i >= hash.length - 8; i--)
				token.append(String.format("%02x", hash[i]));
			return token.toString();
		}
		catch (NoSuchAlgorithmException missing)
		{
			throw new IllegalStateException(missing);
		}
	}

	public AssemblyName[] GetReferencedAssemblies()
	{
		return Arrays.stream(assembly.GetRefAsmStr()).map(AssemblyName::new).toArray(AssemblyName[]::new);
	}

	// An assembly ignores inherit: the callback is asked for the attributes (false), not whether one is there (true).
	public java.lang.Object[] GetCustomAttributes(Type attributeType, boolean inherit)
	{
		return Arrays.stream(assembly.GetCustomAttribs(attributeType, false)).filter(a -> a != null).toArray();
	}
}

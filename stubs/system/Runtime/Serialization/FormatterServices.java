// Stand-in for the converted .NET runtime: raises the end-of-serialization event that a converted class's writeObject ends with.
package system.Runtime.Serialization;

import java.io.ObjectOutputStream;

public final class FormatterServices
{
	// .NET runs a type's [OnSerialized] methods here; the converted classes declare none, so the event
	// has nothing to run.
	public static void EndSerializationEvent(Object serialized, ObjectOutputStream stream, Class<?> type)
	{
	}
}

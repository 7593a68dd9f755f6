/*
 * Answers reflection queries for this assembly. GetCustomAttribs builds a fresh array of twelve
 * assembly-level attribute objects, filtered by the requested type. The other getters return fixed
 * identity data: the simple name, the referenced assembly names, the version string, the culture,
 * a hash algorithm number and an empty public key. Attribute Type objects are looked up by name on
 * first use and cached in static fields shared by all instances. The static _INSTANCE wraps one
 * object of this class in an Assembly.
 */
import clr.compiler.ArraysOps;
import clr.compiler.Boxer;
import clr.compiler.ConvertedAssembly;

import system.ClrUInt8Array;
import system.Diagnostics.DebuggableAttribute;
import system.Reflection.Assembly;
import system.Reflection.AssemblyCompanyAttribute;
import system.Reflection.AssemblyConfigurationAttribute;
import system.Reflection.AssemblyCopyrightAttribute;
import system.Reflection.AssemblyDescriptionAttribute;
import system.Reflection.AssemblyProductAttribute;
import system.Reflection.AssemblyTitleAttribute;
import system.Reflection.AssemblyTrademarkAttribute;
import system.Runtime.CompilerServices.CompilationRelaxationsAttribute;
import system.Runtime.CompilerServices.RuntimeCompatibilityAttribute;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Runtime.InteropServices.GuidAttribute;
import system.Type;

public class FenreNorAttrib extends ConvertedAssembly implements Cloneable
{
  /**
   * Each field caches one attribute Type after its first lookup in GetCustomAttribs; null means it
   * has not been looked up yet, and the cache is shared by every instance.
   */
  private static Type assemblyDescriptionAttributeType;
  private static Type assemblyConfigurationAttributeType;
  private static Type assemblyCompanyAttributeType;
  private static Type assemblyTitleAttributeType;
  private static Type comVisibleAttributeType;
  private static Type runtimeCompatibilityAttributeType;
  private static Type assemblyCopyrightAttributeType;
  private static Type assemblyTrademarkAttributeType;
  private static Type assemblyProductAttributeType;
  private static Type guidAttributeType;
  private static Type debuggableAttributeType;
  private static Type compilationRelaxationsAttributeType;

  /**
   * Checks the requested type against each of the twelve attribute types in a fixed order, and
   * each check writes into its own slot when inherit is false.
   */
  public Object[] GetCustomAttribs(Type type, boolean inherit)
  {
    // Slot positions are fixed per attribute kind (description 0, configuration 1, up to
    // compilation relaxations 11), and any slot whose check fails stays null, so callers must skip
    // nulls rather than expect a compact array.
    Object[] customAttribs = new Object[12];
    // The ternary reads the cached Type or, when the field is still null, looks it up by name and
    // stores it in the same expression. IsAssignableFrom matches when the attribute type equals or
    // derives from the requested type, so asking for AssemblyTitleAttribute fills only slot 3,
    // while asking for a common base type such as Attribute passes every one of the twelve checks.
    if (type.IsAssignableFrom(FenreNorAttrib.assemblyDescriptionAttributeType != null ? FenreNorAttrib.assemblyDescriptionAttributeType : (FenreNorAttrib.assemblyDescriptionAttributeType = Type.GetType("System.Reflection.AssemblyDescriptionAttribute", true))))
    {
      // A new attribute object is created on each call, so two calls never return the same
      // instance.
      if (!inherit)
        customAttribs[0] = new AssemblyDescriptionAttribute("24.1.658-SP1");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.assemblyConfigurationAttributeType != null ? FenreNorAttrib.assemblyConfigurationAttributeType : (FenreNorAttrib.assemblyConfigurationAttributeType = Type.GetType("System.Reflection.AssemblyConfigurationAttribute", true))))
    {
      if (!inherit)
        customAttribs[1] = new AssemblyConfigurationAttribute("");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.assemblyCompanyAttributeType != null ? FenreNorAttrib.assemblyCompanyAttributeType : (FenreNorAttrib.assemblyCompanyAttributeType = Type.GetType("System.Reflection.AssemblyCompanyAttribute", true))))
    {
      if (!inherit)
        customAttribs[2] = new AssemblyCompanyAttribute("Sample Vendor Corp.");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.assemblyTitleAttributeType != null ? FenreNorAttrib.assemblyTitleAttributeType : (FenreNorAttrib.assemblyTitleAttributeType = Type.GetType("System.Reflection.AssemblyTitleAttribute", true))))
    {
      if (!inherit)
        customAttribs[3] = new AssemblyTitleAttribute("FenreNor");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.comVisibleAttributeType != null ? FenreNorAttrib.comVisibleAttributeType : (FenreNorAttrib.comVisibleAttributeType = Type.GetType("System.Runtime.InteropServices.ComVisibleAttribute", true))))
    {
      if (!inherit)
        customAttribs[4] = new ComVisibleAttribute(false);
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.runtimeCompatibilityAttributeType != null ? FenreNorAttrib.runtimeCompatibilityAttributeType : (FenreNorAttrib.runtimeCompatibilityAttributeType = Type.GetType("System.Runtime.CompilerServices.RuntimeCompatibilityAttribute", true))))
    {
      if (!inherit)
      {
        // The no-argument constructor leaves WrapNonExceptionThrows to be set through its setter
        // before the object goes into slot 5.
        RuntimeCompatibilityAttribute compatibilityAttribute = new RuntimeCompatibilityAttribute();
        compatibilityAttribute.set_WrapNonExceptionThrows(true);
        customAttribs[5] = compatibilityAttribute;
      }
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.assemblyCopyrightAttributeType != null ? FenreNorAttrib.assemblyCopyrightAttributeType : (FenreNorAttrib.assemblyCopyrightAttributeType = Type.GetType("System.Reflection.AssemblyCopyrightAttribute", true))))
    {
      if (!inherit)
        customAttribs[6] = new AssemblyCopyrightAttribute("Copyright 2000-2024, Sample Vendor Corp.");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.assemblyTrademarkAttributeType != null ? FenreNorAttrib.assemblyTrademarkAttributeType : (FenreNorAttrib.assemblyTrademarkAttributeType = Type.GetType("System.Reflection.AssemblyTrademarkAttribute", true))))
    {
      if (!inherit)
        customAttribs[7] = new AssemblyTrademarkAttribute("");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.assemblyProductAttributeType != null ? FenreNorAttrib.assemblyProductAttributeType : (FenreNorAttrib.assemblyProductAttributeType = Type.GetType("System.Reflection.AssemblyProductAttribute", true))))
    {
      if (!inherit)
        customAttribs[8] = new AssemblyProductAttribute("LogiReportDev");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.guidAttributeType != null ? FenreNorAttrib.guidAttributeType : (FenreNorAttrib.guidAttributeType = Type.GetType("System.Runtime.InteropServices.GuidAttribute", true))))
    {
      if (!inherit)
        customAttribs[9] = new GuidAttribute("fe51a46c-9ca8-43d7-b6ba-667caee21b11");
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.debuggableAttributeType != null ? FenreNorAttrib.debuggableAttributeType : (FenreNorAttrib.debuggableAttributeType = Type.GetType("System.Diagnostics.DebuggableAttribute", true))))
    {
      if (!inherit)
        customAttribs[10] = new DebuggableAttribute(2);
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    if (type.IsAssignableFrom(FenreNorAttrib.compilationRelaxationsAttributeType != null ? FenreNorAttrib.compilationRelaxationsAttributeType : (FenreNorAttrib.compilationRelaxationsAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilationRelaxationsAttribute", true))))
    {
      if (!inherit)
        customAttribs[11] = new CompilationRelaxationsAttribute(8, null);
      else if (type != null)
        customAttribs[0] = Boxer.Box(true);
    }

    // The returned array always has length twelve; when no check matched, every slot is null.
    return customAttribs;
  }


  /**
   * Returns the bare assembly name with no version, culture or key parts; GetVersionStr and
   * GetCultureStr supply those separately.
   */
  public String GetSimpleName()
  {
    return "FenreNor";
  }


  /**
   * Names the assemblies this one references, by simple name only, without version or key.
   */
  public String[] GetRefAsmStr()
  {
    return new String[]{ "mscorlib", "System.Xml", "System.Data", "rdNewtonsoft.Json.Net20Java", "System" };
  }


  /**
   * Returns the four-part dotted version number as a single string.
   */
  public String GetVersionStr()
  {
    return "24.1.658.1003";
  }


  public String GetCultureStr()
  {
    return "";
  }


  /**
   * The hash algorithm is returned as a raw numeric identifier rather than an enum value.
   */
  public int GetHashAlgorithm()
  {
    return 32772;
  }


  /**
   * Returns a zero-length byte array, so the assembly carries no public key bytes.
   */
  public ClrUInt8Array GetPublicKey()
  {
    return ArraysOps.CreateUInt8Array(0);
  }

  /**
   * Built once when the class initializes, wrapping a single FenreNorAttrib instance.
   */
  public static final Assembly _INSTANCE = new Assembly(new FenreNorAttrib());
}

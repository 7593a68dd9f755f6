/*
 * Declares a logger contract that takes an SQL string and a description; the nested __Attrib class
 * reports its one method and two string parameters to the runtime metadata layer.
 */
package FenreNor;

import clr.compiler.ITypeable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;

public abstract interface IQueryLogger extends ITypeable {
  public abstract void LogQuery(String sql, String description);

  public static class __Attrib extends TypeInfo implements Cloneable {
    public void createTypeData() {
      addTypeData("FenreNor.IQueryLogger", "FenreNor", 161, null, null, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
      return new String[] { "LogQuery" };
    }

    protected MethodData[] createMethodData(String methodName) {
      // The lookup key is compared in lower case, so a caller must pass "logquery"; any other
      // name, including the mixed-case "LogQuery", yields null.
      if (methodName.equals("logquery")) {
        return new MethodData[] { TypeInfo.CreateMethodData("LogQuery", "LogQuery", 1478, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("sql", "System.String", 1, 0, (GenericParameterType[])null), createParameterInfo("description", "System.String", 2, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 0) };
      }
      return null;
    }

    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;
  }
}

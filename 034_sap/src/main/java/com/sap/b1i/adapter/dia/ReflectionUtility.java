/*
 * Offers reflection helpers: a table from primitive type names to their Class objects, plus method
 * and constructor lookups that give null or throw when nothing matches.
 */
package com.sap.b1i.adapter.dia;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Hashtable;

class ReflectionUtility {
  /**
   * Fills the shared static table; the static block runs it once, and any later call would just
   * overwrite the same eight entries.
   */
  ReflectionUtility() {
    primitiveClasses.put(boolean.class.toString(), boolean.class);
    primitiveClasses.put(char.class.toString(), char.class);
    primitiveClasses.put(byte.class.toString(), byte.class);
    primitiveClasses.put(short.class.toString(), short.class);
    primitiveClasses.put(int.class.toString(), int.class);
    primitiveClasses.put(long.class.toString(), long.class);
    primitiveClasses.put(float.class.toString(), float.class);
    primitiveClasses.put(double.class.toString(), double.class);
  }

  private final static Hashtable primitiveClasses = new Hashtable(8);;

  static {
    new ReflectionUtility();
  }

  /**
   * Keys are primitive names such as "int"; any other name, e.g. "void" or "java.lang.Integer",
   * gives null.
   */
  static Class findClassForPrim(String signature) {
    return (Class)primitiveClasses.get(signature);
  }

  /**
   * Matches public methods, inherited ones included, with exactly these parameter types; any
   * failure gives null.
   */
  static Method findMethod(Class classObj, String name, Class[] parameterTypes) {
    Method method = null;
    try {
      method = classObj.getMethod(name, parameterTypes);
    }
    catch (Throwable exc) {}
    return method;
  }

  /**
   * An int parameter gives "int", and a String array gives "[Ljava.lang.String;".
   */
  static String[] getMethodParamTypes(Method method) {
    String[] params = new String[0];

    if (method != null) {
      Class[] types = method.getParameterTypes();
      if (types.length > 0) {
        params = new String[types.length];
        for (int i = 0; i < types.length; i++)
          params[i] = types[i].getName();
      }
    }
    return params;
  }

  /**
   * Searches only this class's own declared methods and returns the first with matching name and
   * parameter count; with equal-count overloads, which one wins is not fixed.
   */
  static Method getMethod(Class classObj, String methodName, int paramsCount) {
    try {
      Method[] methods = classObj.getDeclaredMethods();
      for (int i = 0; i < methods.length; i++) {
        Method currM = methods[i];
        if (currM.getName().equals(methodName) && currM.getParameterTypes().length == paramsCount)
          return currM;
      }
    }
    catch (Throwable exc) {}
    throw new RuntimeException("No such function '" + methodName + "' found in the class '" + classObj.getName() + "'");
  }

  static Constructor findConstructor(Class classObj, Class[] parameterTypes) {
    Constructor cnstr = null;
    try {
      cnstr = classObj.getConstructor(parameterTypes);
    }
    catch (Throwable exc) {}
    return cnstr;
  }
}

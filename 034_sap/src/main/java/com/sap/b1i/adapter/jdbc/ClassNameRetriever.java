package com.sap.b1i.adapter.jdbc;

/**
 * Determine the name of the class in which the current method resides.
 * Javadoc for the SecurityManager class states that using this approach means that 
 * indentifying the name of the caller's class might be impossible in certain security contexts.
 */
class ClassNameRetriever extends SecurityManager {
  /** Singleton.  Private constructor. */
  private ClassNameRetriever() { 
  	
  }
  
  /** Singleton. */
  private static ClassNameRetriever instance = new ClassNameRetriever();
  
  /** Return the name of the class in which the method is called. */
  public static String getClassName() {
    return instance.getClassContext()[1].getName();
  }

}

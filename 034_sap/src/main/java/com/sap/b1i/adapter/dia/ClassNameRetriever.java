package com.sap.b1i.adapter.dia;

/**
 * A simple hack to get the class name of a caller 
 * 
 */
public class ClassNameRetriever extends SecurityManager {
	
	private ClassNameRetriever(){
		// nothing required
	}
	
	/**
	 * instance
	 */
	private static ClassNameRetriever instance = new ClassNameRetriever();

	/**
	 * @return the class name of the caller of this method 
	 */
	public static String getClassName() {
		return instance.getClassContext()[1].getName();
	}
}

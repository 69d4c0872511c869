package com.sap.b1i.xcl_http;

/**
 * class to retrieve the name of the invoker class
 */
class ClassNameRetriever extends SecurityManager {

	private ClassNameRetriever() {
	}

	private static ClassNameRetriever instance = new ClassNameRetriever();

	/**
	 * Returns the name of the invoker class
	 * 
	 * @return The name of the invoker class
	 */
	public static String getClassName() {
		return instance.getClassContext()[1].getName();
	}
}

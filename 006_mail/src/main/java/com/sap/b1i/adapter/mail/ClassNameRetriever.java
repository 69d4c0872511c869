/*
 * Returns the caller's class name: index 1 of the security-manager class context, since index 0 is
 * this class itself.
 */
package com.sap.b1i.adapter.mail;

class ClassNameRetriever extends SecurityManager {
	private ClassNameRetriever() {
	}

	private static ClassNameRetriever instance = new ClassNameRetriever();

	public static String getClassName() {
		return instance.getClassContext()[1].getName();
	}
}

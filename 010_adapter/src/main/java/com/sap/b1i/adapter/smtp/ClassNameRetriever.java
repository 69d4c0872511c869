package com.sap.b1i.adapter.smtp;

/**
 * Class to retrieve the class of the caller of an method of this class. It is
 * based on the fact, that this class extends {@link SecurityManager} which has
 * some "hidden" functionality available through the method
 * {@link SecurityManager#getClassContext()}. The class context is read from a
 * static instance of this class, so the caller of {@link #getClassName()} is
 * found at index 1 of the context.
 * 
 */
public class ClassNameRetriever extends SecurityManager {

	/**
	 * Private, so the only instance is the static one below.
	 */
	private ClassNameRetriever() {
	}

	private static ClassNameRetriever instance = new ClassNameRetriever();

	/**
	 * Use this method to retrieve the {@link Class} of the caller class of your
	 * method.
	 * 
	 * @return the name of the {@link Class} of the caller class of your method.
	 */
	public static String getClassName() {
		// Index 0 is this class; index 1 is the class that called getClassName.
		return instance.getClassContext()[1].getName();
	}
}

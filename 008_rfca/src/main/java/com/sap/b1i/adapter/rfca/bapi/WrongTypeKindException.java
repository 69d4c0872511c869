package com.sap.b1i.adapter.rfca.bapi;

/**
 * Exception to be thrown if DDIC reference exception occurs
 */
public class WrongTypeKindException extends Exception {

	/**
	 * Empty constructor
	 */
	public WrongTypeKindException() {
		// Checked exception; callers of the IDdicReference getters must handle it.
		super();
	}
	
	/**
	 * Construct for instance with detail message
	 * @param message The detail message
	 */
	public WrongTypeKindException(String message) {
		// The message explains which reference kind applies instead.
		super(message);
	}

}

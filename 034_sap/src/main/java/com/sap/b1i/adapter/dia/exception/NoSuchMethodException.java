/*
 * Unchecked exception with only a caller-supplied message, unlike the checked java.lang class of
 * this name.
 */
package com.sap.b1i.adapter.dia.exception;

public class NoSuchMethodException extends RuntimeException {
	
	private static final long serialVersionUID = 6142326971936705555L;

	public NoSuchMethodException(String msg) {
		 super(msg);
	}
}

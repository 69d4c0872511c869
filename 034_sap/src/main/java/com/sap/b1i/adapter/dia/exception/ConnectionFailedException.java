/*
 * Unchecked exception for a failed connection; the Throwable constructor keeps only the cause's
 * text as its message.
 */
package com.sap.b1i.adapter.dia.exception;

public class ConnectionFailedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConnectionFailedException(String message) {
		super(message);
	}

	public ConnectionFailedException(Throwable cause) {
		super(cause.toString());
	}
}

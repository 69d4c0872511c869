package com.sap.b1i.adapter.dia.exception;

/**
 * An exception that signals that the connection attempt failed because the password expired.
 * 
 */
public class PasswordExpiredException extends ConnectionFailedException {

	private static final long serialVersionUID = 1L;

	public PasswordExpiredException(String message) {
		super(message);
	}

}

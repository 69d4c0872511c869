package com.sap.b1i.adapter.dia.exception;

/**
 * This exception is thrown when a user table does not exist.
 */
public class UserTableNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UserTableNotFoundException(String message) {
		super(message);
	}
}

package com.sap.b1i.adapter.dia.exception;

/**
 * An exception that signals that an insert operation failed because the Ids already exist. 
 * 
 */
public class InsertOnExistsException extends Exception {
	

	public InsertOnExistsException() {
		super();
	}

	public InsertOnExistsException(String message, Throwable cause) {
		super(message, cause);
	}
	public InsertOnExistsException(String message) {
		super(message);
	}
	public InsertOnExistsException(Throwable cause) {
		super(cause);
	}

}

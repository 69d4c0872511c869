package com.sap.b1i.adapter.dia.exception;

/**
 * An exception that signals that an update operation failed with {@code noAdd = 0} 
 * because the Ids do not exist. 
 * 
 */
public class UpdateOnMissException extends Exception {
	

	public UpdateOnMissException() {
		super();
	}

	public UpdateOnMissException(String message, Throwable cause) {
		super(message, cause);
	}
	public UpdateOnMissException(String message) {
		super(message);
	}
	public UpdateOnMissException(Throwable cause) {
		super(cause);
	}

}

package com.sap.b1i.adapter.dia.exception;

/**
 * This exception is thrown if for the requested operation no {@code getMethod}
 * is available.
 * 
 */
public class NoGetMethodAvailableException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NoGetMethodAvailableException(Integer bizObjId) {
		super("No get method availabe for SBO object type : " + bizObjId);
	}

}

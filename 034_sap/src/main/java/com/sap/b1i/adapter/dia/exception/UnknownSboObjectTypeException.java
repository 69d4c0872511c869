package com.sap.b1i.adapter.dia.exception;

/**
 * This exception is thrown if the requested operation on a {@code SBOObject}
 * has encountered an object type that cannot be handled.
 */
public class UnknownSboObjectTypeException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public UnknownSboObjectTypeException(Integer bizObjId) {
		super("Unknown SBO object type : " + bizObjId);
	}

	public UnknownSboObjectTypeException(String className) {
		super("Unknown SBO object class: " + className);
	}
}

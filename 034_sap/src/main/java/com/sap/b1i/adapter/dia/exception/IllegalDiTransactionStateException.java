package com.sap.b1i.adapter.dia.exception;

/**
 * This exception is thrown if the {@link DiTransaction} has an invalid state
 * for the requested operation.
 * 
 * For instaniations, currently only the constructor with String message exists.
 * 
 */
public class IllegalDiTransactionStateException extends IllegalStateException {
	private static final long serialVersionUID = 1L;

	public IllegalDiTransactionStateException(String message) {
		super(message);
	}
}

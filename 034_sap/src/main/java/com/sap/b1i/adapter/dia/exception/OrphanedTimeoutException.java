/*
 * Unchecked exception that carries only a message and adds no state of its own.
 */
package com.sap.b1i.adapter.dia.exception;

public class OrphanedTimeoutException extends RuntimeException {

	private static final long serialVersionUID = -7832165406320188570L;

	public OrphanedTimeoutException(String message) {

		super(message);
	}
}

package com.sap.b1i.adapter.dia.exception;

/**
 * A failure reported by the DI API through its COM layer, with the DI error code.
 */
public class ComFailException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private int code;

	public ComFailException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

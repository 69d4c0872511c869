/*
 * Stand-in for the DI API's COM failure (com.sap.smb.sbo.wrapper.com.ComFailException): a failed DI call with its error code.
 */
package com.sap.smb.sbo.wrapper.com;

public class ComFailException extends RuntimeException {

	private final int code;

	public ComFailException(int code, String message) {
		super(message);
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}

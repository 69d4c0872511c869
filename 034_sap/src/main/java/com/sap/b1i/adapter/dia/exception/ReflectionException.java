/*
 * Checked exception wrapping another throwable, which both getTargetException and getCause return;
 * the one-argument constructor sets no message.
 */
package com.sap.b1i.adapter.dia.exception;

public class ReflectionException extends Exception {
	private Throwable exception;

	public ReflectionException(Exception e) {
		this.exception = e;
	}

	public ReflectionException(Throwable e, String message) {
		super(message);
		this.exception = e;
	}

	public Throwable getTargetException() {
		return this.exception;
	}

	@Override
	public Throwable getCause() {
		return this.exception;
	}
}

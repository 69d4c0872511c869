package com.sap.b1i.adapter.smtp;

/**
 * Exception thrown when an element cannot be found while processing an element
 * value.
 */
class ElementNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it.
	 */
	public ElementNotFoundException(String message) {
		super(message);
	}
}

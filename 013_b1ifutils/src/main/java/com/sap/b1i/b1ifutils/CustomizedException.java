package com.sap.b1i.b1ifutils;

/**
 * A failure of the utilities, with a message for the caller.
 */
public class CustomizedException extends Exception {
	public CustomizedException(String message) {
		super(message);
	}
}

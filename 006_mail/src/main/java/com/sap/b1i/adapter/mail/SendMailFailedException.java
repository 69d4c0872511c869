/*
 * Unchecked exception carrying only a message, with no cause.
 */
package com.sap.b1i.adapter.mail;

class SendMailFailedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public SendMailFailedException(String msg) {
		super(msg);
	}
}

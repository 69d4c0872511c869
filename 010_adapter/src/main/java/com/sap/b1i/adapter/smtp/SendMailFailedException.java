package com.sap.b1i.adapter.smtp;

/**
 * Thrown when the SMTP server answers a command with a failure code or stops answering.
 */
class SendMailFailedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public SendMailFailedException(String msg) {
		super(msg);
	}
}

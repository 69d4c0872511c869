package com.sap.b1i.adapter.smtp;

import java.io.Serializable;

/**
 * MIME part of a mail header: multipart/mixed with its boundary once one is set, plain UTF-8
 * text otherwise.
 */
public class MimeHeader implements Serializable {
	private static final long serialVersionUID = 1L;

	private String boundary;

	public String getBoundary() {
		return boundary;
	}

	public void setBoundary(String boundary) {
		this.boundary = boundary;
	}

	@Override
	public String toString() {
		if (boundary == null) {
			return "Content-Type: text/plain; charset=" + Constants.ENCODE_UTF8 + Constants.CRLF;
		}
		return "Content-Type: multipart/mixed; boundary=\"" + boundary + "\"" + Constants.CRLF;
	}
}

package com.sap.b1i.adapter.smtp;

import java.io.Serializable;

/**
 * One body part of a raw SMTP mail: its header lines and its already encoded body.
 */
public class MimeEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Header header;
	private final String body;

	public MimeEntity(Header header, String body) {
		this.header = header;
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public String getBody() {
		return body;
	}
}

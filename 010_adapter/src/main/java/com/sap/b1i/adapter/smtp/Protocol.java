package com.sap.b1i.adapter.smtp;

/**
 * Connection types of the SMTP sender: plain, SSL from the start, or STARTTLS.
 */
public enum Protocol {
	SMTP, SMTPS, TLS
}

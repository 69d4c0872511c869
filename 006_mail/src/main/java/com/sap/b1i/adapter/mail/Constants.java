/*
 * Holds the adapter name, the instance-setting keys for SMTP host, port, user name and password,
 * and a CRLF string.
 */
package com.sap.b1i.adapter.mail;

public class Constants {
	public static final String MAIL_ADAPTER_NAME = "MAIL";

	public static final String SMTP_HOST_PROPERTY_NAME = "smtpHost";

	public static final String SMTP_PORT_PROPERTY_NAME = "smtpPort";

	public static final String SMTP_USERNAME_PROPERTY_NAME = "username";

	public static final String SMTP_PASSWORD_PROPERTY_NAME = "password";

	public static final String CRLF = "\r\n";

	private Constants() {
	}
}

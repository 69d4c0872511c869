package com.sap.b1i.adapter.smtp;

/**
 * This class provides very general attributes/properties of the Adapter,
 * containing XML constants and XML defaults.
 */
public class Constants {

	// *************************
	// Adpater specific Constants
	// *************************
	
	/** Name of the Adapter */
	public static final String MAIL_ADAPTER_NAME = "SMTP";

	/** Adapter settings' attribute name: SMTP host */
	public static final String SMTP_HOST_PROPERTY_NAME = "smtpHost";

	/** Adapter settings' attribute name: SMTP port */
	public static final String SMTP_PORT_PROPERTY_NAME = "smtpPort";

	/** Adapter settings' attribute name: SMTP username */
	public static final String SMTP_USERNAME_PROPERTY_NAME = "username";

	/** Adapter settings' attribute name: SMTP password */
	public static final String SMTP_PASSWORD_PROPERTY_NAME = "password";
	
	/** Adapter settings' attribute name: SMTP protocol */
	public static final String SMTP_PROTOCOL_PROPERTY_NAME = "protocol";

	/** Adapter settings' attribute name: SMTP trusted host */
	public static final String SMTP_TRUSTED_HOST_PROPERTY_NAME = "trustedHost";

	/** Adapter settings' or message-attribute attribute name: SMTP throwException */
	public static final String SMTP_THROW_EXCEPTION_PROPERTY_NAME = "throwException";

	/** Adapter settings' or message-attribute attribute name: SMTP transactionalMode */
	public static final String SMTP_TRANSACTIONAL_MODE_PROPERTY_NAME = "transactionalMode";

	/**
	 * Carriage Return and Line Feed Sequence (CRLF) constant ("\r\n")
	 */
	public static final String CRLF = "\r\n";

	/**
	 * UTF-8 encoding format.
	 */
	public static final String ENCODE_UTF8 = "UTF-8";

	/**
	 * Base64 transfer encoding.
	 */
	public static final String ENCODING_BASE64 = "base64";

	// *****************************************
	// Message Payload specific XML Constants
	// *****************************************
	/** The sender. */
	public static final String FROM = "From";

	/** The receiver. */
	public static final String TO = "To";

	/** Indicates the CC parameter */
	public static final String CC = "Cc";

	/** Indicates the BCC parameter */
	public static final String BCC = "Bcc";

	/** The message subject. */
	public static final String SUBJECT = "Subject";

	/** The message-ID. */
	public static final String MESSAGE_ID = "Message-ID";

	/** Indicates that MIME is in use. */
	public static final String MIME_VERSION = "MIME-Version";
	public static final String DATE = "Date";

	/**
	 * Also used as the default namespace of the Status reply in SmteAdapter.
	 */
	public static final String XML_NAMESPACE = "urn:com.sap.b1i.adapter:mailadapter";

	/**
	 * Private so that the class only holds constants and is never instantiated.
	 */
	private Constants() {
		// do nothing - intentionally
	}
}

/*
 * Shared string constants for the mail reading adapter. They cover connection setting keys,
 * protocol and command names, and element and attribute names of the XML request and result
 * messages. They also cover mail header prefixes, filter operator codes, separators and attachment
 * mode values.
 */
package com.sap.b1i.xcl_mair.common;

public class Constants {

	// mail settings

	public static final String AD_HOST = "Host"; //$NON-NLS-1$
	public static final String AD_PORT = "Port"; //$NON-NLS-1$
	public static final String AD_USER = "User"; //$NON-NLS-1$
	public static final String AD_PSWD = "Password"; //$NON-NLS-1$
	public static final String AD_PROT = "Protocol"; //$NON-NLS-1$

	public static final String AD_USESSL = "UseSSL"; //$NON-NLS-1$

	public static final String PROT_POP3 = "POP3"; //$NON-NLS-1$
	public static final String PROT_IMAP = "IMAP"; //$NON-NLS-1$

	// commands

	public static final String CMD_LIST = "List";
	/**
	 * Together with CMD_LIST, these are compared case-sensitively by InboundPayloadParser with the
	 * local name of the payload root's first element child.
	 */
	public static final String CMD_RETR = "Retr";
	public static final String CMD_DELE = "Dele";

	// MAIR XML message elements

	public static final String MAIR_OUTBOUND_XML_ROOT = "<Envelope>";
	public static final String MAIR_OUTBOUND_XML_ROOT_CLOSE = "</Envelope>";

	public static final String Date = "Date";
	public static final String From = "From";
	public static final String To = "To";
	public static final String Subject = "Subject";
	public static final String Importance = "Importance";

	/**
	 * Used as the attachment element name in AttachmentInfo.toXML, and, compared
	 * case-insensitively, as a filter criteria value in InboundPayloadParser.
	 */
	public static final String Attachment = "Attachment";
	public static final String Content = "Content";
	public static final String Criteria = "Criteria";
	public static final String Filter = "Filter";
	public static final String Operate = "Operate";
	public static final String Type = "Type";
	public static final String Value = "Value";
	public static final String SenderFilter = "SenderFilter";

	/**
	 * Root attribute names read by InboundPayloadParser; only the value "false", in any case,
	 * turns the respective behaviour off.
	 */
	public static final String ThrowException = "throwException"; //$NON-NLS-1$
	public static final String CheckXMLAttachment = "checkXMLAttachment"; //$NON-NLS-1$

	// MAIR mail message elements

	// -- pop3

	public static final String MessageId4POP3 = "Message-ID";

	public static final String ContentDisposition = "Content-Disposition";

	/**
	 * These header names carry their trailing colon, unlike ContentDisposition and MessageId4POP3
	 * above.
	 */
	public static final String ContentType = "Content-Type:";
	public static final String FromField = "From:";
	public static final String ContentTransferEncoding = "Content-Transfer-Encoding:";

	public static final String Charset = "charset=";
	public static final String Boundary = "boundary=";
	public static final String Encoding_B64 = "base64";

	// filter operators

	public static final String EQ = "EQ";
	public static final String GT = "GT";
	public static final String LT = "LT";
	public static final String GE = "GE";
	public static final String LE = "LE";
	public static final String HS = "HS";
	/**
	 * RX is the only operator InboundPayloadParser rewrites: its values pass through
	 * Utils.shiftPatternMetaChars and may be split on delimiter.
	 */
	public static final String RX = "RX";
	
	/**
	 * Separates multiple values in RX filter values and in the sender list built from a
	 * SenderFilter.
	 */
	public static final String delimiter = ";";
	public static final String end4fetch = ")";
	public static final String end4pop3 = ".";

	// attachment modes

	public static final String ATTACHMENT_TRUE = "true";
	/**
	 * ATTACHMENT_TRUE, above, is the mode a retrieve entry gets when no attachment element is
	 * given.
	 */
	public static final String ATTACHMENT_FALSE = "false";
	public static final String ATTACHMENT_SPECIFIC = "specific";

}

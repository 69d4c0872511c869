package com.sap.b1i.xcl_mair.imap;

public class IMAPConstants {

	// results of IMAPResponseParser.parse besides the server's OK, NO and BAD

	public static final String OK = "OK";
	public static final String CONTINUATION = "CONTINUATION";
	public static final String ERROR = "ERROR";

	// key of the mail size in a header map

	public static final String MailSize = "RFC822.SIZE";

	// elements of a retrieved mail

	public static final String MAILMESSAGE = "<mailMessage>";
	public static final String MAILMESSAGE_END = "</mailMessage>";
	public static final String MESSAGEID = "<Message-ID>";
	public static final String MESSAGEID_END = "</Message-ID>";
	public static final String TEXTBODY = "<TextBody>";
	public static final String TEXTBODY_END = "</TextBody>";
}

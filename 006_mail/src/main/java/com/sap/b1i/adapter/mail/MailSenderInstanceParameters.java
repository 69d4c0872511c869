package com.sap.b1i.adapter.mail;

/**
 * Connection settings of a mail sender: SMTP host, port and an optional login. The mail package
 * uses the SMTP package's settings as they are (protocol SMTP, host not trusted blindly).
 */
public class MailSenderInstanceParameters extends com.sap.b1i.adapter.smtp.MailSenderInstanceParameters {
}

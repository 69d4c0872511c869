package com.sap.b1i.adapter.smtp;

/**
 * Sends mails described by inbound payloads.
 */
public interface MailSender {

	MailSenderInstanceParameters getInstanceParams();

	void setInstanceParams(MailSenderInstanceParameters instanceParams);

	void send(String payload);

	void testSend(MailSenderRequestParameters requestParams);
}

/*
 * Contract for a sender that holds instance parameters, with separate methods for sending and
 * test-sending one request.
 */
package com.sap.b1i.adapter.mail;

/**
 * Sends mails.
 */
public interface MailSender {

  MailSenderInstanceParameters getInstanceParams();

  void setInstanceParams(MailSenderInstanceParameters instanceParams);

  void send(MailSenderRequestParameters requestParams);

  void testSend(MailSenderRequestParameters requestParams);
}

/*
 * Builds one RCPT TO request, e.g. "RCPT TO:<a@b>\r\n", expecting the default 250 reply.
 */
package com.sap.b1i.adapter.mail;

class SmtpRecipientCommand extends SmtpCommand
{
	static SmtpCommand getInstance(String rcpt)
	{
		return new SmtpRecipientCommand(rcpt);
	}
	
	private SmtpRecipientCommand(String rcpt)
	{
		super((new StringBuilder()).append("RCPT TO").append(":").append("<").append(checkAddress(rcpt)).append(">").append("\r\n").toString());
	}

	/**
	 * Rejecting CR or LF keeps the address from adding another SMTP command; null passes and is
	 * written as "null".
	 */
	private static String checkAddress(String address)
	{
		if ((null != address) && ((address.indexOf('\r') >= 0) || (address.indexOf('\n') >= 0)))
		{
			throw new IllegalArgumentException("Line breaks are not allowed in a mail address!");
		}
		return address;
	}
}

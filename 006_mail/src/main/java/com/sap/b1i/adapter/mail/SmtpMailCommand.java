/*
 * Builds the MAIL FROM request for one sender, e.g. "MAIL FROM:<a@b>\r\n", and expects the default
 * 250 reply.
 */
package com.sap.b1i.adapter.mail;

class SmtpMailCommand extends SmtpCommand
{
	static SmtpCommand getInstance(String from)
	{
		return new SmtpMailCommand(from);
	}
	
	private SmtpMailCommand(String from)
	{
		super((new StringBuilder()).append("MAIL FROM" + ":").append("<").append(checkAddress(from)).append(">").append("\r\n").toString());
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

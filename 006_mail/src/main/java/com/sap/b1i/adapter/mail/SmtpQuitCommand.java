/*
 * Singleton QUIT command expecting 221; it holds no per-call state, so one instance serves every
 * send.
 */
package com.sap.b1i.adapter.mail;

class SmtpQuitCommand extends SmtpCommand
{
	static SmtpCommand getInstance()
	{
		return instance;
	}
	
	private SmtpQuitCommand()
	{
		super("QUIT" + "\r\n", "221");
	}

	private static SmtpCommand instance = new SmtpQuitCommand();
}

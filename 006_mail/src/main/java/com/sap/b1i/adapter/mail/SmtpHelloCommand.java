/*
 * Single shared HELO command, built once when the class loads with the local host name, or
 * "localhost" when that name cannot be resolved, and handed out by getInstance.
 */
package com.sap.b1i.adapter.mail;

import java.net.InetAddress;
import java.net.UnknownHostException;

class SmtpHelloCommand extends SmtpCommand
{
	static SmtpCommand getInstance()
	{
		return instance;
	}
	
	private SmtpHelloCommand()
	{
		super("HELO " + getLocalHostName() + "\r\n");
	}

	private static String getLocalHostName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			return "localhost";
		}
	}

	private static SmtpCommand instance = new SmtpHelloCommand();
}

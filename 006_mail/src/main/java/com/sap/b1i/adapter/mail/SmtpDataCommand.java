/*
 * Sends the message in two exchanges: DATA expecting 354, then the dot-stuffed content followed by
 * CRLF.CRLF expecting the default 250. Like the authentication command, the outer object carries
 * no request of its own and runs its two parts in order.
 */
package com.sap.b1i.adapter.mail;

import java.io.BufferedReader;
import java.io.BufferedWriter;

class SmtpDataCommand extends SmtpCommand
{
	static SmtpCommand getInstance(String dataContent)
	{
		return new SmtpDataCommand(dataContent);
	}
	
	
	public void execute(BufferedReader in, BufferedWriter out)
	{
		for (int i = 0; i < subCmds.length; i++)
		{
			subCmds[i].execute(in, out);
		}
	}
	
	
	private static class SmtpDataStarter extends SmtpCommand
	{
		static SmtpCommand getInstance()
		{
			return instance;
		}
		
		private SmtpDataStarter()
		{
			super("DATA" + "\r\n", "354");
		}
	
		private static SmtpCommand instance = new SmtpDataStarter();
	}

	private static class SmtpDataContent extends SmtpCommand
	{
		static SmtpCommand getInstance(String content)
		{
			return new SmtpDataContent(content);
		}
		
		private SmtpDataContent(String content)
		{
			super(content);
		}
	}
	

	private SmtpDataCommand(String dataContent)
	{
		super(null);
    	subCmds = new SmtpCommand[2];
        subCmds[0] = SmtpDataStarter.getInstance();
        StringBuffer sb = new StringBuffer(dotStuff(dataContent));
        sb.append(getDataEndingIndicator());
        subCmds[1] = SmtpDataContent.getInstance(sb.toString());
	}
	
	/**
	 * Doubles a dot at the very start or right after any LF so the server cannot read it as end of
	 * data, e.g. "a\r\n.b" becomes "a\r\n..b"; a null content throws NullPointerException.
	 */
	private static String dotStuff(String content)
	{
		StringBuffer sb = new StringBuffer(content.length());
		for (int i = 0; i < content.length(); i++)
		{
			char c = content.charAt(i);
			if (('.' == c) && ((0 == i) || ('\n' == content.charAt(i - 1))))
			{
				sb.append('.');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * The leading CRLF ends the last content line so that the dot stands alone on its own line.
	 */
	private static String getDataEndingIndicator()
	{
		return "\r\n" + "." + "\r\n";
	}

	private SmtpCommand[] subCmds = null;
}

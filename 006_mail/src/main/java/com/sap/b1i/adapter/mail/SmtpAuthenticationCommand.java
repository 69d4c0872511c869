/*
 * Performs SMTP AUTH LOGIN as three request/reply steps: AUTH LOGIN expecting 334, the Base64
 * username expecting 334, then the Base64 password expecting 235. The outer command has no request
 * of its own and only runs its sub-commands in order on the caller's streams, so a failure in any
 * step stops the later ones.
 */
package com.sap.b1i.adapter.mail;

import com.sap.b1i.utilities.Encryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;

class SmtpAuthenticationCommand extends SmtpCommand
{
	static SmtpCommand getInstance(String username, String password)
	{
		return new SmtpAuthenticationCommand(username, password);
	}
	
	
	/**
	 * Overriding execute skips the base preCheck, which would reject this wrapper's null request.
	 */
	public void execute(BufferedReader in, BufferedWriter out)
	{
		for (int i = 0; i < subCmds.length; i++)
		{
			subCmds[i].execute(in, out);
		}
	}
	
	
	private static class SmtpLoginCommand extends SmtpCommand
	{
		static SmtpCommand getInstance()
		{
			return instance;
		}
		
		private SmtpLoginCommand()
		{
			super("AUTH LOGIN" + "\r\n", "334");
		}
	
		/**
		 * One shared instance is enough because the request text never varies.
		 */
		private static SmtpCommand instance = new SmtpLoginCommand();
	}
	
	private static class SmtpUsernameCommand extends SmtpCommand
	{
		static SmtpCommand getInstance(String username)
		{
			return new SmtpUsernameCommand(username);
		}
		
		private SmtpUsernameCommand(String username)
		{
			super(Encryptor.encodeBase64(username) + "\r\n", "334");
		}
	}
	
	private static class SmtpPasswordCommand extends SmtpCommand
	{
		static SmtpCommand getInstance(String password)
		{
			return new SmtpPasswordCommand(password);
		}
		
		private SmtpPasswordCommand(String password)
		{
			super(Encryptor.encodeBase64(password) + "\r\n", "235");
		}

		// The encoded password must not end up in the log.
		protected String getLoggableRequest()
		{
			return "********";
		}
	}


	private SmtpAuthenticationCommand(String username, String password)
	{
		super(null);
		subCmds = new SmtpCommand[3];
		subCmds[0] = SmtpLoginCommand.getInstance();
		subCmds[1] = SmtpUsernameCommand.getInstance(username);
		subCmds[2] = SmtpPasswordCommand.getInstance(password);
	}
	
	
	private SmtpCommand[] subCmds = null;
}

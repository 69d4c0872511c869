/*
 * Sends a message body over SMTP in two steps: a DATA request that must get reply 354, then the
 * dot-stuffed body plus the end marker, which must get reply 250. The body request is built once
 * in the constructor, and execute runs both steps in order, stopping at the first one that throws.
 */
package com.sap.b1i.adapter.smtp;

import java.io.BufferedReader;
import java.io.BufferedWriter;

class SmtpDataCommand extends SmtpCommand {
	static SmtpCommand getInstance(String dataContent) {
		return new SmtpDataCommand(dataContent);
	}

	private static class SmtpDataStarter extends SmtpCommand {
		static SmtpCommand getInstance() {
			return instance;
		}

		private static SmtpCommand instance = new SmtpDataStarter();

		private SmtpDataStarter() {
			super("DATA\r\n", "354");
		}
	} // SmtpDataStarter

	private static class SmtpDataContent extends SmtpCommand {
		static SmtpCommand getInstance(String content) {
			return new SmtpDataContent(content);
		}

		private SmtpDataContent(final String content) {
			super(content);
		}
	} // SmtpDataContent

	private SmtpCommand[] subCmds = null;

	private SmtpDataCommand(final String dataContent) {
		super(null);

		subCmds = new SmtpCommand[2];
		subCmds[0] = SmtpDataStarter.getInstance();

		// Stuffing runs before the end marker is added, so only the content's own leading dots are
		// doubled and the final "." line stays single.
		StringBuffer sb = new StringBuffer(dotStuff(dataContent));
		sb.append(getDataEndingIndicator());
		subCmds[1] = SmtpDataContent.getInstance(sb.toString());
	} // SmtpDataCommand()

	private static String getDataEndingIndicator() {
		return "\r\n" + "." + "\r\n";
	} // getDataEndingIndicator()

	// Doubles a leading '.' on every line (RFC 5321, section 4.5.2)
	private static String dotStuff(final String content) {
		StringBuilder sb = new StringBuilder(content.length() + 16);
		boolean lineStart = true;
		for (int i = 0; i < content.length(); i++) {
			char c = content.charAt(i);
			if (lineStart && c == '.') {
				sb.append('.');
			}
			sb.append(c);
			// For example, "a\r\n.b" becomes "a\r\n..b". A CR counts as a line end only when no LF
			// follows it, so CRLF is one break.
			lineStart = (c == '\n')
					|| (c == '\r' && (i + 1 >= content.length() || content.charAt(i + 1) != '\n'));
		}
		return sb.toString();
	} // dotStuff()
	
	@Override
	public void execute(final BufferedReader in, final BufferedWriter out) {
		for (int i = 0; i < subCmds.length; i++) {
			subCmds[i].execute(in, out);
		} // for
	}
}

/*
 * Wraps one commons-net POP3 connection: open connects, login sends USER and then PASS, and the
 * other calls send one command each. Every command passes through send, which stores the reply
 * code and, when the connection fails, closes it and rethrows as MairAdapterException. For
 * multi-line replies the caller reads the lines itself with getAdditionalReply and
 * getReplyStrings; listMessages does this on its own.
 */
package com.sap.b1i.xcl_mair.pop3;

import com.sap.b1i.xcl_mair.common.MairAdapterException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.net.ssl.SSLContext;

import org.apache.commons.net.pop3.POP3;
import org.apache.commons.net.pop3.POP3Reply;
import org.apache.commons.net.pop3.POP3SClient;

/**
 * POP3 commands through commons-net, plain or with implicit SSL. The reply of the last command
 * stays readable: its code (0 OK, 1 error) and, after {@link #getAdditionalReply()}, all its lines.
 */
public class Pop3Command {

	private static final int TIMEOUT = 60000;

	private POP3 pop3 = null;
	/**
	 * Starts as ERROR, so getReplyCode reports failure until a command has been sent.
	 */
	private int replyCode = POP3Reply.ERROR;

	public void open(String host, int port, boolean useSSL) throws MairAdapterException {
		try {
			// With true, POP3SClient uses implicit TLS: the handshake runs at connect, using the
			// JVM's default SSLContext.
			pop3 = useSSL ? new POP3SClient(true, SSLContext.getDefault()) : new POP3();
			pop3.setDefaultTimeout(TIMEOUT);
			pop3.connect(host, port);
			// The default timeout covers the connect. setSoTimeout must come after connect and
			// bounds each read at 60 s.
			pop3.setSoTimeout(TIMEOUT);
		} catch (IOException | NoSuchAlgorithmException e) {
			// Disconnects a half-opened client; close also tolerates a null pop3.
			close();
			throw new MairAdapterException(e);
		}
	}

	public boolean isConnected() {
		return pop3 != null && pop3.isConnected();
	}

	public boolean login(String user, String password) throws MairAdapterException {
		// The && short-circuits, so PASS is never sent when the server rejects USER.
		return send(org.apache.commons.net.pop3.POP3Command.USER, user) == POP3Reply.OK
				&& send(org.apache.commons.net.pop3.POP3Command.PASS, password) == POP3Reply.OK;
	}

	/**
	 * Ends the session; the server then removes the mails marked for deletion.
	 */
	public void logout() throws MairAdapterException {
		// The QUIT reply is stored in replyCode but not checked.
		send(org.apache.commons.net.pop3.POP3Command.QUIT, null);
	}

	public void close() {
		try {
			if (pop3 != null) {
				pop3.disconnect();
			}
		} catch (IOException e) {
			// closed anyway
		}
	}

	public boolean noop() throws MairAdapterException {
		return send(org.apache.commons.net.pop3.POP3Command.NOOP, null) == POP3Reply.OK;
	}

	public Pop3ReplyInfo[] listMessages() throws MairAdapterException {
		List<Pop3ReplyInfo> list = new ArrayList<Pop3ReplyInfo>();
		if (send(org.apache.commons.net.pop3.POP3Command.LIST, null) == POP3Reply.OK) {
			getAdditionalReply();
			String[] lines = getReplyStrings();
			// Index 0 is the status line, so parsing starts at 1. A line such as "3 1200" gives
			// number 3 and size 1200, and lines with fewer than two tokens are skipped.
			for (int i = 1; i < lines.length; i++) {
				StringTokenizer st = new StringTokenizer(lines[i]);
				if (st.countTokens() >= 2) {
					list.add(new Pop3ReplyInfo(Long.parseLong(st.nextToken()), Long.parseLong(st.nextToken())));
				}
			}
		}
		return list.toArray(new Pop3ReplyInfo[0]);
	}

	public int retrieveMessage(long msgN) throws MairAdapterException {
		return send(org.apache.commons.net.pop3.POP3Command.RETR, String.valueOf(msgN));
	}

	public int retrieveMessageTop(long msgN, int lines) throws MairAdapterException {
		return send(org.apache.commons.net.pop3.POP3Command.TOP, msgN + " " + lines);
	}

	public void delMail(long msgN) throws MairAdapterException {
		// The reply code is only recorded, not checked.
		send(org.apache.commons.net.pop3.POP3Command.DELE, String.valueOf(msgN));
	}

	public int getReplyCode() {
		return replyCode;
	}

	/**
	 * Reads the lines of a multi-line reply up to the terminating ".".
	 */
	public void getAdditionalReply() throws MairAdapterException {
		try {
			pop3.getAdditionalReply();
		} catch (IOException e) {
			throw new MairAdapterException(e);
		}
	}

	public String[] getReplyStrings() {
		return pop3.getReplyStrings();
	}

	private int send(int command, String args) throws MairAdapterException {
		try {
			replyCode = pop3.sendCommand(command, args);
			return replyCode;
		} catch (IOException e) {
			// Closing here means isConnected returns false after any I/O failure.
			close();
			throw new MairAdapterException(e);
		}
	}
}

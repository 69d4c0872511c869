package com.sap.b1i.xcl_mair.imap;

import com.sap.b1i.xcl_mair.common.Constants;
import com.sap.b1i.xcl_mair.common.DecodeUtils;
import com.sap.b1i.xcl_mair.common.DeleRequest;
import com.sap.b1i.xcl_mair.common.MairAdapterException;
import com.sap.b1i.xcl_mair.common.RetrRequest;
import com.sap.b1i.xcl_mair.common.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.net.ssl.SSLSocketFactory;

/**
 * IMAP4 commands on the INBOX over a plain or SSL socket. Each reply, literals split into lines, is
 * collected in an {@link IMAPResponseParser}; text is read as ISO-8859-1, so bytes are kept.
 */
public class IMAPCommand {

	private static final int TIMEOUT = 60000;

	private Socket socket = null;
	private BufferedReader in = null;
	private Writer out = null;
	private boolean login = false;
	private int tagNo = 0;
	private IMAPResponseParser parser = new IMAPResponseParser();

	public void open(String host, int port, boolean useSSL) throws MairAdapterException {
		try {
			socket = useSSL ? SSLSocketFactory.getDefault().createSocket() : new Socket();
			socket.connect(new InetSocketAddress(host, port), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
			out = new OutputStreamWriter(socket.getOutputStream(), "ISO-8859-1");
			String greeting = in.readLine();
			if (greeting == null || !greeting.startsWith("* OK")) {
				throw new IOException("No IMAP server: " + greeting);
			}
		} catch (IOException e) {
			close();
			throw new MairAdapterException(e);
		}
	}

	public boolean isConnected() {
		return socket != null && !socket.isClosed();
	}

	public boolean isLogin() {
		return login;
	}

	public boolean login(String user, String password) throws MairAdapterException {
		login = execute("LOGIN " + quote(user) + " " + quote(password)) && execute("SELECT INBOX");
		return login;
	}

	public void logout() throws MairAdapterException {
		login = false;
		execute("LOGOUT");
	}

	public void close() {
		login = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			// closed anyway
		}
	}

	public boolean noop() throws MairAdapterException {
		return execute("NOOP");
	}

	/**
	 * The sequence numbers of all mails, as strings.
	 */
	public List searchAll() throws MairAdapterException {
		List list = execute("SEARCH ALL") ? parser.getSearchSequence() : null;
		return list == null ? new ArrayList() : list;
	}

	/**
	 * The header fields of a mail with its size, plus Attachment (the file names) and Content (the
	 * text) when asked for; null if the mail cannot be fetched.
	 */
	public TreeMap getMailHeader(String msgNum, boolean attachments, boolean content) throws Exception {
		if (!execute("FETCH " + msgNum + " (RFC822.SIZE)")) {
			return null;
		}
		String size = parser.getMailSize();
		if (!execute("FETCH " + msgNum + " (BODY.PEEK[HEADER])")) {
			return null;
		}
		TreeMap header = parser.getHeaderInfo();
		header.put(IMAPConstants.MailSize, size);
		if (attachments || content) {
			execute("FETCH " + msgNum + " (BODY.PEEK[TEXT])");
			if (attachments) {
				parser.getAttachmentInfo(header);
			}
			if (content) {
				header.put(Constants.Content, getMailText(header));
			}
		}
		return header;
	}

	/**
	 * The text of the fetched body: of a MIME multipart through the parser, else the whole body
	 * decoded as the header says.
	 */
	private String getMailText(TreeMap header) throws Exception {
		List lines = parser.getReplySet();
		StringBuffer text = new StringBuffer();
		for (int i = 1; i < lines.size() - 2; i++) {
			String line = (String) lines.get(i);
			if (line.startsWith("Content-Type:")) {
				return parser.getMailText();
			}
			text.append(line).append("\r\n");
		}
		String type = Utils.getHeaderValue(header, "Content-Type");
		return DecodeUtils.decode(text.toString(), Utils.getHeaderValue(header, "Content-Transfer-Encoding"),
				type == null ? null : Utils.getValueOfKey(type, Constants.Charset).replace("\"", ""));
	}

	/**
	 * The requested mails found in the mail box, as {@link IMAPMail}s.
	 */
	public List getMails(RetrRequest r) throws Exception {
		List mails = new ArrayList();
		for (Iterator it = r.getMsgIDs().iterator(); it.hasNext();) {
			RetrRequest.msgIDEntry entry = (RetrRequest.msgIDEntry) it.next();
			String msgNum = findMail(entry.getMsgID());
			if (msgNum != null && execute("FETCH " + msgNum + " (BODY.PEEK[HEADER])")) {
				IMAPMailInfo mi = parser.getMailInfo();
				execute("FETCH " + msgNum + " (BODY.PEEK[TEXT])");
				mails.add(parser.getIMAPMail(mi, entry.getAttachMode()));
			}
		}
		return mails;
	}

	/**
	 * Deletes the mails of the request that are marked for removal.
	 */
	public void delMail(RetrRequest r) throws MairAdapterException {
		List ids = new ArrayList();
		for (Iterator it = r.getMsgIDs().iterator(); it.hasNext();) {
			RetrRequest.msgIDEntry entry = (RetrRequest.msgIDEntry) it.next();
			if (entry.isRemove()) {
				ids.add(entry.getMsgID());
			}
		}
		delMails(ids);
	}

	public void delMail(DeleRequest r) throws MairAdapterException {
		delMails(r.getMsgIDs());
	}

	private void delMails(Collection msgIDs) throws MairAdapterException {
		if (msgIDs.isEmpty()) {
			return;
		}
		for (Iterator it = msgIDs.iterator(); it.hasNext();) {
			String msgNum = findMail((String) it.next());
			if (msgNum != null) {
				execute("STORE " + msgNum + " +FLAGS.SILENT (\\Deleted)");
			}
		}
		execute("EXPUNGE");
	}

	/**
	 * The sequence number of the mail with the Message-ID, or null.
	 */
	private String findMail(String msgId) throws MairAdapterException {
		List all = searchAll();
		for (int i = 0; i < all.size(); i++) {
			String msgNum = (String) all.get(i);
			try {
				if (execute("FETCH " + msgNum + " (BODY.PEEK[HEADER.FIELDS (MESSAGE-ID)])")
						&& msgId.trim().equals(Utils.getHeaderValue(parser.getHeaderInfo(), Constants.MessageId4POP3))) {
					return msgNum;
				}
			} catch (IOException e) {
				throw new MairAdapterException(e);
			}
		}
		return null;
	}

	/**
	 * Sends a tagged command and collects the reply up to the tagged line; true if that says OK.
	 */
	private boolean execute(String command) throws MairAdapterException {
		try {
			String tag = "A" + (++tagNo);
			parser.clear();
			parser.setCurrentTag(tag);
			out.write(tag + " " + command + "\r\n");
			out.flush();
			while (true) {
				String line = in.readLine();
				if (line == null) {
					throw new IOException("Connection closed by the IMAP server");
				}
				parser.addLine(line);
				String result = parser.parse(line);
				if (!IMAPConstants.CONTINUATION.equals(result)) {
					return IMAPConstants.OK.equals(result);
				}
				if (line.endsWith("}") && line.lastIndexOf('{') >= 0) {
					readLiteral(Integer.parseInt(line.substring(line.lastIndexOf('{') + 1, line.length() - 1)));
				}
			}
		} catch (IOException e) {
			close();
			throw new MairAdapterException(e);
		}
	}

	private void readLiteral(int size) throws IOException {
		char[] buf = new char[size];
		for (int n = 0; n < size;) {
			int r = in.read(buf, n, size - n);
			if (r < 0) {
				throw new IOException("Connection closed by the IMAP server");
			}
			n += r;
		}
		String[] lines = new String(buf).split("\r\n", -1);
		for (int i = 0; i < lines.length; i++) {
			if (i < lines.length - 1 || lines[i].length() > 0) {
				parser.addLine(lines[i]);
			}
		}
	}

	private static String quote(String s) {
		return "\"" + (s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"";
	}
}

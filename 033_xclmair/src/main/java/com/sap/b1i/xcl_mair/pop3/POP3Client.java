/*
 * Adapts a POP3 connection to the MailRetriever contract and answers list, retrieve and delete
 * requests with XML fragments. perform sends a ListRequest to getList, which filters a header map
 * built for each message, and a RetrRequest to getMails, which renders each message as a
 * <mailMessage> through Pop3ResponseParser. submit later deletes the messages a request names.
 * Messages are addressed by Message-ID, so determineMsgNumber turns each ID into a server number
 * and scans the mailbox when needed. afterCreate must run first, because it stores the
 * ConnectParams that login reads.
 */
package com.sap.b1i.xcl_mair.pop3;

import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcl_mair.common.ComRequest;
import com.sap.b1i.xcl_mair.common.ConnectParams;
import com.sap.b1i.xcl_mair.common.DecodeUtils;
import com.sap.b1i.xcl_mair.common.DeleRequest;
import com.sap.b1i.xcl_mair.common.Filter;
import com.sap.b1i.xcl_mair.common.FilterManager;
import com.sap.b1i.xcl_mair.common.ListRequest;
import com.sap.b1i.xcl_mair.common.MailRetriever;
import com.sap.b1i.xcl_mair.common.MairAdapterException;
import com.sap.b1i.xcl_mair.common.RetrRequest;
import com.sap.b1i.xcl_mair.common.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.commons.net.pop3.POP3Reply;

public class POP3Client extends Pop3Command implements MailRetriever {

	/**
	 * Set by afterCreate and read again by login to reconnect, so calling login before afterCreate
	 * fails on null.
	 */
	private ConnectParams cons = null;

	@Override
	public void afterCreate(ConnectParams conParams) throws MairAdapterException {
		cons = conParams;
		open(cons.getHost(), cons.getPort(), cons.getUseSSL());
	}

	@Override
	public void mustDestroy() throws MairAdapterException {
		// Logs out only while a connection is live, so a second call, or a call after the
		// connection dropped, does nothing.
		if (isConnected()) {
			logout();
			close();
		}
	}

	@Override
	public void login() throws MairAdapterException {

		// Reopens with the stored settings when the connection is closed, for example after
		// mustDestroy, so login can be retried on the same instance.
		if (!isConnected()) {
			open(cons.getHost(), cons.getPort(), cons.getUseSSL());
		}
		// A refused login surfaces as MairAdapterException with code 1.
		if (!login(cons.getUser(), cons.getPassword())) {
			throw new MairAdapterException(1);
		}
	}

	private String getHeader(Vector headerLines) throws UnsupportedEncodingException {
		XMLTagAssembler headerXML = new XMLTagAssembler("Header", 2000);
		getProperties(headerXML, headerLines);
		headerXML.close();
		return headerXML.getResult().toString();
	}

	private void getProperties(XMLTagAssembler headerXML, Vector headerLines) throws UnsupportedEncodingException {

		int size = headerLines.size();
		XMLTagAssembler propertyXML = null;
		XMLTagAssembler nameXML = null;
		XMLTagAssembler valueXML = null;

		// Starts at 1, so the first collected line never becomes a property.
		for (int i = 1; i < size; i++) {

			String propertyStr = Utils.getWholeProperty(headerLines, i);

			if (propertyStr == null || propertyStr.isEmpty()) {
				continue;
			}

			int spaceIndex = propertyStr.indexOf(' ');

			// Lines without a space, or lines that start with one, carry no name and are skipped.
			if (spaceIndex < 1) {
				continue;
			}

			propertyXML = headerXML.attachTag("property");
			nameXML = propertyXML.attachTag("name");
			valueXML = propertyXML.attachTag("value");

			String key = propertyStr.substring(0, spaceIndex - 1);
			String value = propertyStr.substring(spaceIndex + 1);

			if (value != null) {
				value = value.trim();
			}
			if ("From".equalsIgnoreCase(key)) {
				value = Utils.retrieveMailAddress(value);
			} else if ("To".equalsIgnoreCase(key)) {
				value = Utils.refineMailReceivers(value);
			} else if ("Subject".equalsIgnoreCase(key)) {
				value = DecodeUtils.decodeText(value);
			}

			// Reinterprets the name's bytes as UTF-8, for names whose UTF-8 bytes arrived as
			// single ISO-8859-1 characters; plain ASCII names pass through unchanged.
			nameXML.appendContent(new String(key.getBytes("ISO-8859-1"), "UTF-8"));
			nameXML.close();
			valueXML.appendContent(value);
			valueXML.close();
			propertyXML.close();
		}
	}

	/**
	 * Reads only the header of message msgN, using TOP with zero body lines, and maps each field
	 * name to its value; -1 or a server error yields null.
	 */
	private TreeMap getHeaderMap(long msgN) throws MairAdapterException, UnsupportedEncodingException {

		if (msgN == -1) {
			return null;
		}

		retrieveMessageTop(msgN, 0);
		if (getReplyCode() == POP3Reply.ERROR) {
			return null;
		}
		getAdditionalReply();
		String[] strs = getReplyStrings();

		// Case-insensitive keys let callers find "Message-ID" whatever case the sender used.
		TreeMap headerMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);

		int nextLine = -1;
		for (int i = 0; i < strs.length; i++) {
			int endIndex = 0;

			// Lines without a colon, or lines starting with one, are not fields.
			if ((endIndex = strs[i].indexOf(":")) <= 0) {
				continue;
			}

			String name = strs[i].substring(0, endIndex);
			String value = strs[i].substring(endIndex + 1);

			// Appends tab-indented continuation lines, trimmed and with no separator, then moves i
			// past them: "Subject: Hello" followed by "\tWorld" gives "HelloWorld". Continuation
			// lines that start with spaces are not joined.
			if (i < strs.length - 1) {
				nextLine = i + 1;
				while (strs[nextLine].startsWith("\t")) {
					value += strs[nextLine].trim();
					nextLine++;
				}
				i = nextLine - 1;
			}

			if (value != null) {
				value = value.trim();
			}
			if ("Subject".equalsIgnoreCase(name)) {
				value = DecodeUtils.decodeText(value);
			}

			// When a field name repeats, only its last value is kept.
			headerMap.put(name, value);
		}

		return headerMap;
	}

	/**
	 * Fetches the whole message with RETR only when attachment names or body text are needed for
	 * filtering; otherwise it returns the cheaper header-only map.
	 */
	private TreeMap getHeaderMap(long msgN, boolean filenameRetrieved, boolean contentRetrieved) throws Exception {

		if (msgN == -1) {
			return null;
		}

		if (!filenameRetrieved && !contentRetrieved) {
			return getHeaderMap(msgN);
		}

		retrieveMessage(msgN);
		if (getReplyCode() == POP3Reply.ERROR) {
			return null;
		}
		getAdditionalReply();
		String[] strs = getReplyStrings();

		// Unlike the header-only map, these keys are case-sensitive, so lookups must use the exact
		// case found in the message.
		TreeMap headerMap = new TreeMap();

		int nextLine = -1;

		int i = 0;
		for (i = 0; i < strs.length; i++) {
			// The first empty line ends the header; i stays on that line, so the attachment scan
			// starts at the body.
			if (Utils.isEmptyString(strs[i])) {
				break;
			}

			int endIndex = 0;

			if ((endIndex = strs[i].indexOf(":")) <= 0) {
				continue;
			}

			String name = strs[i].substring(0, endIndex);
			String value = strs[i].substring(endIndex + 1);

			if (i < strs.length - 1) {
				nextLine = i + 1;
				while (strs[nextLine].startsWith("\t")) {
					value += strs[nextLine].trim();
					nextLine++;
				}
				i = nextLine - 1;
			}

			if (value != null) {
				value = value.trim();
			}
			if ("Subject".equalsIgnoreCase(name)) {
				value = DecodeUtils.decodeText(value);
			}

			headerMap.put(name, value);
		}

		String value;

		// Collects the filename from every Content-Disposition line, joining folded lines first,
		// and stores the names separated by ";" under "Attachment", decoded as one string.
		if (filenameRetrieved) {
			boolean first = true;
			StringBuffer attachments = new StringBuffer();
			for (; i < strs.length; i++) {
				if (strs[i].startsWith("Content-Disposition")) {
					value = strs[i];
					if (i < strs.length - 1) {
						nextLine = i + 1;
						while (strs[nextLine].startsWith("\t")) {
							value += strs[nextLine].trim();
							nextLine++;
						}
						i = nextLine - 1;
					}
					// Skips the field name and the colon after it.
					value = value.substring("Content-Disposition".length() + 1);
					value = Utils.getFilenameFromDisposition(value);
					// If the joined disposition held no filename, tries the next line, provided at
					// least two lines remain.
					if (value == null && i < strs.length - 2) {
						value = Utils.getFilenameFromDisposition(strs[i + 1]);
					}
					if (!Utils.isEmptyString(value)) {
						if (first) {
							first = false;
							attachments.append(value);
						} else {
							attachments.append(";").append(value);
						}
					}
				}
			}

			headerMap.put("Attachment", DecodeUtils.decodeText(attachments.toString()));
		}

		if (contentRetrieved) {
			Pop3ResponseParser parser = new Pop3ResponseParser(strs);
			value = parser.parse(null, true, false);
			headerMap.put("Content", value);
		}

		return headerMap;
	}

	/**
	 * Returns msgN when its header has exactly msgId as Message-ID. Otherwise it lists the mailbox
	 * and returns the first message whose Message-ID equals the trimmed msgId, or -1 if none
	 * matches. The fallback sends one TOP for each listed message.
	 */
	private long determineMsgNumber(long msgN, String msgId) throws MairAdapterException, UnsupportedEncodingException {

		boolean mustCallList = false;

		TreeMap headerM = getHeaderMap(msgN);

		if (headerM != null) {
			String messageId = (String) headerM.get("Message-ID");
			if (!msgId.equals(messageId)) {
				mustCallList = true;
			}
		} else {
			mustCallList = true;
		}

		if (mustCallList) {

			Pop3ReplyInfo[] list = listMessages();

			for (int i = 0; i < list.length; i++) {
				TreeMap headers = getHeaderMap(list[i].number);
				String sMsgId = headers == null ? null : (String) headers.get("Message-ID");

				if (msgId.trim().equals(sMsgId)) {
					return list[i].number;
				}
			}

			return -1;
		}

		return msgN;
	}

	private String dumpReplyContent(String[] content) {
		StringBuffer res = new StringBuffer();
		for (int i = 0; i < content.length; i++) {
			res.append(content[i]).append("\r\n");
		}

		return res.toString();
	}

	/**
	 * Builds one <mailMessage>: the escaped Message-ID, a Header element from the lines before the
	 * first empty line, then the parser's TextBody and the attachments kept by the filter for
	 * attachMode. An unknown ID or a failed RETR yields an element holding only the Message-ID.
	 */
	public String getMail(long msgN, String msgId, String attachMode, boolean checkXMLAttachment) throws Exception {

		StringBuffer mailXml = new StringBuffer();
		mailXml.append("<mailMessage><Message-ID>" + ExpandEntities.expandEntities(msgId) + "</Message-ID>");
		// Get the original header information first

		long newN = determineMsgNumber(msgN, msgId);
		if (newN < 0 || retrieveMessage(newN) == POP3Reply.ERROR) {
			mailXml.append("</mailMessage>");
			return mailXml.toString();
		}

		getAdditionalReply();
		String[] strs = getReplyStrings();

		Vector header = new Vector();
		Vector content = new Vector();
		boolean seperator = false;
		// The first empty line and every line after it count as content; only the lines before it
		// go to the header.
		for (int i = 0; i < strs.length; i++) {
			if (strs[i].equals("") && !seperator) {
				seperator = true;
			}
			if (seperator) {
				content.add(strs[i]);
			} else {
				header.add(strs[i]);
			}
		}
		mailXml.append(getHeader(header));
		Filter filter = Utils.getAttachmentFilter(attachMode);
		Pop3ResponseParser parser = new Pop3ResponseParser(strs);
		// The parser gets the full reply, header included, because it finds Content-Type and the
		// boundaries itself.
		mailXml.append(parser.parse(filter, false, checkXMLAttachment));

		mailXml.append("</mailMessage>");
		return mailXml.toString();
	}

	/**
	 * Concatenates one <mailMessage> per entry with no enclosing element; each element must be a
	 * RetrRequest.msgIDEntry, or the cast fails.
	 */
	public String getMails(Collection msgIDs, boolean checkXMLAttachment) throws Exception {
		String mailXml = "";
		for (Iterator it = msgIDs.iterator(); it.hasNext();) {
			RetrRequest.msgIDEntry entry = (RetrRequest.msgIDEntry) it.next();
			mailXml += getMail(entry.getMsgID(), entry.getAttachMode(), checkXMLAttachment);
		}
		return mailXml;
	}

	/**
	 * An ID that matches no message is silently ignored.
	 */
	public void delMail(long msgN, String msgId) throws MairAdapterException {

		long newN = -1;

		try {
			newN = determineMsgNumber(msgN, msgId);
		} catch (UnsupportedEncodingException e) {
			throw new MairAdapterException(e);
		}

		if (newN >= 0) {
			delMail(newN);
		}
	}

	/**
	 * Accepts msgIDEntry objects, deleted only when flagged for removal, and plain Message-ID
	 * strings. Passing -1 makes each deletion find its number by scanning the mailbox. Always
	 * returns an empty string.
	 */
	public String delMails(Collection msgIDs) throws MairAdapterException {
		String mailXml = "";
		for (Iterator it = msgIDs.iterator(); it.hasNext();) {
			Object msgID = it.next();
			if (msgID instanceof RetrRequest.msgIDEntry) {
				RetrRequest.msgIDEntry entry = (RetrRequest.msgIDEntry) msgID;
				if (entry.isRemove()) {
					delMail(-1L, entry.getMsgID());
				}
			} else {
				delMail(-1L, (String) msgID);
			}
		}
		return mailXml;
	}

	/**
	 * Emits one <mailEntry> carrying the server-reported size and the mandatory properties for
	 * each message whose header map passes the FilterManager; messages whose header cannot be read
	 * are left out.
	 */
	public String getList(FilterManager fm) throws Exception {

		String listXml = "";
		Pop3ReplyInfo[] list = listMessages();
		TreeMap header;
		String properties;
		int count = 0;
		for (int i = 0; i < list.length; i++) {

			header = null;
			// Attachment names and body text are fetched only when a filter needs them, which
			// avoids a full RETR per message.
			header = getHeaderMap(list[i].number, fm.hasAttachFilter(), fm.hasContentFilter());

			if (header != null && fm.filter(header)) {

				listXml += "<mailEntry msg-size=\"" + list[i].size + "\">";
				retrieveMessageTop(list[i].number, 0);
				getAdditionalReply();
				getReplyStrings();
				properties = "";

				try {
					properties = Utils.getMandatoryProperties(header);
				} catch (UnsupportedEncodingException e) {
					throw new MairAdapterException(e);
				}
				listXml += properties + "</mailEntry>";
				++count;
			}
		}
		return listXml;
	}

	public String getMail(String msgId, String attachMode, boolean checkXMLAttachment) throws Exception {
		try {
			// Passes 0 as the message number; POP3 numbers messages from 1, so the lookup normally
			// falls back to the Message-ID scan.
			return getMail(0, msgId, attachMode, checkXMLAttachment);
		} catch (UnsupportedEncodingException e) {
			throw new MairAdapterException(e);
		}
	}

	@Override
	public boolean ping() throws MairAdapterException {
		// Logs in first, reconnecting if needed, so a successful ping also confirms the
		// credentials.
		login();
		return noop();
	}

	@Override
	public String perform(ComRequest request) throws Exception {
		if (request instanceof ListRequest) {
			return getList(((ListRequest) request).getFm());
		} else if (request instanceof RetrRequest) {
			return getMails(((RetrRequest) request).getMsgIDs(), ((RetrRequest) request).isCheckXMLAttachment());
		} else if (request instanceof DeleRequest) {
			// A DeleRequest gives no output here; its deletions happen in submit.
			return "";
		} else {
			throw new MairAdapterException(0, "Wrong Request:" + request);
		}
	}

	@Override
	public void submit(ComRequest request) throws MairAdapterException {
		if (request instanceof RetrRequest) {
			// After a retrieval, deletes the entries flagged for removal, so retrieving and then
			// deleting takes two steps.
			delMails(((RetrRequest) request).getMsgIDs());
		} else if (request instanceof DeleRequest) {
			delMails(((DeleRequest) request).getMsgIDs());
		} else {
			throw new MairAdapterException(0, "Can not submit Request:"
					+ request);
		}
	}

}

package com.sap.b1i.adapter.smtp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Mail Header
 */
public class BasicHeader implements Serializable {

	private static final long serialVersionUID = -2977246532220216591L;

        /** lowest priority. */
    static final int LOWEST = 1;
        /** low priority. */
    static final int LOW = 2;
        /** normal priority. */
    static final int NORMAL = 3;
        /** high priority. */
    static final int HIGH = 4;
        /** highest priority. */
    static final int HIGHEST = 5;

	/**
	 * SMTP header lines must end with CRLF.
	 */
	private static final String CRLF = "\r\n";

	/**
	 * Header of the mail
	 */
	private Header header;

	/**
	 * Mime header of the mail
	 */
	private MimeHeader mimeHeader;

	/**
	 * Constructor which takes an header object and initalizes the header
	 * property.
	 * 
	 * @param header
	 *            A valid {@link Header} object
	 */
	public BasicHeader(Header header) {
		// This constructor leaves mimeHeader null; toString and getBoundary handle that case.
		this.header = header;
	}

	/**
	 * Constructor which instantiates a Header and a MimeHeader object
	 */
	public BasicHeader() {
		header = new Header();
		mimeHeader = new MimeHeader();
	}

	/*
	 * -----------------------------------------------------------------------
	 * Setter and Getter
	 * -----------------------------------------------------------------------
	 */

	/**
	 * Sets sender address
	 * 
	 * @param address
	 */
	public void setFrom(String address) {
		header.set(Constants.FROM, address);
	}

	/**
	 * Gets sender address
	 * 
	 * @return The senders address
	 */
	public String getFrom() {
		return header.getValue(Constants.FROM);
	}

	/**
	 * Sets receiver addresses
	 * 
	 * @param addresses
	 */
	public void setTo(String[] addresses) {
		header.set(Constants.TO, addresses);
	}

	/**
	 * Gets receiver addresses
	 * 
	 * @return The receiver addresses
	 */
	public String[] getTo() {
		return header.get(Constants.TO);
	}

	/**
	 * Sets single receiver address
	 * 
	 * @param address
	 */
	public void setTo(String address) {
		header.set(Constants.TO, address);
	}

	/**
	 * Sets the title of the mail
	 * 
	 * @param subject
	 *            Mail subject
	 */
	public void setSubject(String subject) {
		header.set(Constants.SUBJECT, subject);
	}

	/**
	 * Gets the mail subject/title
	 * 
	 * @return The mail subject
	 */
	public String getSubject() {
		return header.getValue(Constants.SUBJECT);
	}

	/**
	 * Set blind recipient addresses
	 * 
	 * @param addresses
	 */
	public void setBcc(String[] addresses) {
		header.set(Constants.BCC, addresses);
	}

	/**
	 * Set single blind recipient address
	 * 
	 * @param address
	 */
	public void setBcc(String address) {
		header.set(Constants.BCC, address);
	}

	/**
	 * Gets blind recipient addresses
	 * 
	 * @return The receiver addresses
	 */
	public String[] getBcc() {
		return header.get(Constants.BCC);
	}

	/**
	 * Sets carbon copy recipient addresses
	 * 
	 * @param addresses
	 */
	public void setCc(String[] addresses) {
		header.set(Constants.CC, addresses);
	}

	/**
	 * Gets carbon copy recipient addresses
	 * 
	 * @return The receiver addresses
	 */
	public String[] getCc() {
		return header.get(Constants.CC);
	}

	/**
	 * Sets Mail priority
	 * 
	 * @param priority
	 */
	public void setPriority(int priority) {
		header.set("X-priority", Integer.toString(priority));
	}

	/**
	 * Gets Mail priority
	 * 
	 * @return Mail priority, or normal priority if none or an invalid one is
	 *         set
	 */
	public int getPriority() {
		// A missing header passes null to parseInt, which throws NumberFormatException, so the
		// result is NORMAL (3).
		try {
			String prio = header.getValue("X-priority");
			return Integer.parseInt(prio);
		} catch (NumberFormatException e) {
			return NORMAL;
		}
	}

	/**
	 * Sets message ID
	 * 
	 * @param messageId
	 */
	public void setMessageId(String messageId) {
		header.set(Constants.MESSAGE_ID, messageId);
	}

	/**
	 * Gets message ID
	 * 
	 * @return The message ID
	 */
	public String getMessageId() {
		return header.getValue(Constants.MESSAGE_ID);
	}

	/**
	 * Sets Mime version
	 * 
	 * @param version
	 */
	public void setMimeVersion(String version) {
		header.set(Constants.MIME_VERSION, version);
	}

	/**
	 * Gets Mime version
	 * 
	 * @return The Mime Version
	 */
	public String getMimeVersion() {
		return header.getValue(Constants.MIME_VERSION);
	}

	/**
	 * Returns all Headerparameter as header string. CRLF will be appended.
	 * 
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		if (getMessageId() != null) {
			buffer.append(Constants.MESSAGE_ID + ": " + getMessageId() + CRLF);
		}
		buffer.append(Constants.FROM + ": " + getFrom() + CRLF);
		// If there are no To addresses no To line is appended.
		String to = getReceiptString(Constants.TO, getTo());
		if (to != null) {
			buffer.append(to);
		}

		String cc = getReceiptString(Constants.CC, getCc());

		// getReceiptString returns null for no addresses; the != "" test compares references, not
		// contents.
		if (cc != null && cc != "") {
			buffer.append(cc);
		}

		// Uses the current time at each call, so two calls can yield different headers.
		buffer.append(Constants.DATE + ": " + new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(new Date()) + CRLF);
		buffer.append(Constants.SUBJECT + ": " + getSubject() + CRLF);
		// Always writes "1.0", ignoring any value set by setMimeVersion.
		buffer.append(Constants.MIME_VERSION + ": 1.0" + CRLF);

		if (mimeHeader != null) {
			buffer.append(mimeHeader.toString());
		}

		return buffer.toString();
	}

	public String getReceiptString(String key, String[] addresses) {
		if (addresses == null || addresses.length == 0) {
			return null;
		}

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < addresses.length; i++) {
			// One header line per address, e.g. two addresses give "To: a\r\nTo: b\r\n".
			buffer.append(key + ": " + addresses[i] + CRLF);
		}
		return buffer.toString();
	}

	public MimeHeader getMimeHeader() {
		return mimeHeader;
	}

	/**
	 * Sets the MIME header of the mail.
	 * 
	 * @param mimeHeader
	 *            a <code>MimeHeader</code> value
	 */
	public void setMimeHeader(MimeHeader mimeHeader) {
		this.mimeHeader = mimeHeader;
	}

	/**
	 * Get the attachements boundary
	 * 
	 * @return The attachments boundary string
	 */
	public String getBoundary() {
		return (mimeHeader == null) ? null : mimeHeader.getBoundary();
	}

	/**
	 * Set the attachments boundary
	 * 
	 * @param boundary
	 *            The attachments boundary string
	 */
	public void setBoundary(String boundary) {
		if (mimeHeader == null) {
			mimeHeader = new MimeHeader();
		}
		mimeHeader.setBoundary(boundary);
	}
}

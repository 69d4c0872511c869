/*
 * Serializable value object carrying sender, subject, content and To, Cc and Bcc address lists
 * between parsing and sending. InboundPayloadParser fills it through the setters, and toXmlPayload
 * writes it back in the same envelope layout. The list setters reject lists holding non-String
 * elements. The getters return the stored lists themselves, so callers and the add and clear
 * helpers share one mutable list.
 */
package com.sap.b1i.adapter.mail;

import com.sap.b1i.utilities.ExpandEntities;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Represent request parameters which includes the following values:
 * <code>to</code>
 * <code>cc</code>
 * <code>bcc</code>
 * <code>from</code>
 * <code>subject</code>
 * <code>content</code>
 */
public class MailSenderRequestParameters implements Serializable {

	private static final long serialVersionUID = 1L;

	private String from;

	/**
	 * Recipient lists start empty. The setters replace them with the caller's list object itself,
	 * not a copy.
	 */
	private List toRecipients = new LinkedList();

	private List ccRecipients = new LinkedList();

	private List bccRecipients = new LinkedList();

	private String subject;

	private String content;

	public List getBccRecipients() {
		return bccRecipients;
	}

	public List getCcRecipients() {
		return ccRecipients;
	}

	public List getToRecipients() {
		return toRecipients;
	}

	/**
	 * Unlike the To and Cc setters, this one sends a null list on to isStringList, where it fails
	 * with a NullPointerException instead of being stored.
	 */
	void setBccRecipients(List bccRecipients) {
		if (!isStringList(bccRecipients)) {
			throw new IllegalArgumentException(
					"bccRecipients must be a List of String");
		}
		this.bccRecipients = bccRecipients;
	}

	/**
	 * toArray into a String array throws ArrayStoreException when any element is not a String, so
	 * ["a", 5] gives false; null elements pass.
	 */
	private boolean isStringList(List list) {
		try {
			String[] tmp = (String[]) list.toArray(new String[0]);
			return true;
		} catch (ArrayStoreException e) {
			return false;
		}
	}

	void setCcRecipients(List ccRecipients) {
		if (null != ccRecipients && !isStringList(ccRecipients)) {
			throw new IllegalArgumentException(
					"ccRecipients must be a List of String");
		}
		this.ccRecipients = ccRecipients;
	}

	void setToRecipients(List toRecipients) {
		if (null != toRecipients && !isStringList(toRecipients)) {
			throw new IllegalArgumentException(
					"toRecipients must be a List of String");
		}
		this.toRecipients = toRecipients;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * The add and clear helpers act on the live list returned by the getter, so they also change
	 * any list that was passed to a setter.
	 */
	void addToRecipients(String to) {
		getToRecipients().add(to);
	}

	void addCcRecipients(String cc) {
		getCcRecipients().add(cc);
	}

	void addBccRecipients(String bcc) {
		getBccRecipients().add(bcc);
	}

	void clearToRecipients() {
		getToRecipients().clear();
	}

	void clearCcRecipients() {
		getCcRecipients().clear();
	}

	void clearBccRecipients() {
		getBccRecipients().clear();
	}

	@Override
	public String toString() {
		// Joins the To, Cc and Bcc addresses, then sender, subject and content, with " | ", and a
		// null field prints as "null". Example: To [a], no sender, subject S and content C give "a
		// | null | S | C".
		StringBuffer sb = new StringBuffer();
		String sperator = " | ";

		Iterator toIterator = getToRecipients().iterator();
		while (toIterator.hasNext()) {
			sb.append((String) toIterator.next() + sperator);
		}

		Iterator ccIterator = getCcRecipients().iterator();
		while (ccIterator.hasNext()) {
			sb.append((String) ccIterator.next() + sperator);
		}

		Iterator bccIterator = getBccRecipients().iterator();
		while (bccIterator.hasNext()) {
			sb.append((String) bccIterator.next() + sperator);
		}

		sb.append(getFrom() + sperator);
		sb.append(getSubject() + sperator);
		sb.append(getContent());

		return sb.toString().trim();
	}

	/**
	 * Builds the Envelope layout that InboundPayloadParser reads. To is always written, even with
	 * no addresses; Cc and Bcc only when non-empty; Sender only when set. The indentation becomes
	 * whitespace text nodes, which the parser skips.
	 */
	String toXmlPayload() {
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<Envelope>");

		sb.append("  <To>");
		Iterator toIterator = getToRecipients().iterator();
		while (toIterator.hasNext()) {
			sb.append("    <MailAddress>" + escapeXml(toIterator.next())
					+ "</MailAddress>");
		}
		sb.append("  </To>");

		if (getCcRecipients().size() > 0) {
			sb.append("  <Cc>");
			Iterator ccIterator = getCcRecipients().iterator();
			while (ccIterator.hasNext()) {
				sb.append("    <MailAddress>" + escapeXml(ccIterator.next())
						+ "</MailAddress>");
			}
			sb.append("  </Cc>");
		}

		if (getBccRecipients().size() > 0) {
			sb.append("  <Bcc>");
			Iterator bccIterator = getBccRecipients().iterator();
			while (bccIterator.hasNext()) {
				sb.append("    <MailAddress>" + escapeXml(bccIterator.next())
						+ "</MailAddress>");
			}
			sb.append("  </Bcc>");
		}

		if (null != getFrom()) {
			sb.append("  <Sender>" + escapeXml(getFrom()) + "</Sender>");
		}

		// Subject and Message are always written, and a null subject or content becomes the text
		// "null" through escapeXml.
		sb.append("  <Subject>" + escapeXml(getSubject()) + "</Subject>");
		sb.append("  <Message>" + escapeXml(getContent()) + "</Message>");

		sb.append("</Envelope>");

		return sb.toString();
	}

	/**
	 * String.valueOf turns null into "null" before the entity expansion is applied.
	 */
	private static String escapeXml(Object value) {
		return ExpandEntities.expandEntities(String.valueOf(value));
	}
}

package com.sap.b1i.adapter.smtp;

import java.util.ArrayList;

import javax.mail.internet.MimeBodyPart;

/**
 * One mail to send: the addresses and the subject are kept in its {@link BasicHeader}, next to the
 * text, the attachments and the two switches of the payload.
 */
public class MailSenderRequestParameters {
	private BasicHeader header = new BasicHeader();
	private String content;
	private ArrayList<MimeBodyPart> entityList = new ArrayList<MimeBodyPart>();
	private boolean transactionalMode;
	private Boolean throwException;

	public BasicHeader getHeader() {
		return header;
	}

	public String getFrom() {
		return header.getFrom();
	}

	public void setFrom(String from) {
		header.setFrom(from);
	}

	public String[] getTo() {
		return header.getTo();
	}

	public void setTo(String[] to) {
		header.setTo(to);
	}

	public String[] getCc() {
		return header.getCc();
	}

	public void setCc(String[] cc) {
		header.setCc(cc);
	}

	public String[] getBcc() {
		return header.getBcc();
	}

	public void setBcc(String[] bcc) {
		header.setBcc(bcc);
	}

	public String getSubject() {
		return header.getSubject();
	}

	public void setSubject(String subject) {
		header.setSubject(subject);
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The attachments, in the order of the payload.
	 */
	public ArrayList<MimeBodyPart> getEntityList() {
		return entityList;
	}

	public boolean isTransactionalMode() {
		return transactionalMode;
	}

	public void setTransactionalMode(boolean transactionalMode) {
		this.transactionalMode = transactionalMode;
	}

	/**
	 * The payload's throwException switch, or null when the payload does not set it.
	 */
	public Boolean getThrowException() {
		return throwException;
	}

	public void setThrowException(Boolean throwException) {
		this.throwException = throwException;
	}
}

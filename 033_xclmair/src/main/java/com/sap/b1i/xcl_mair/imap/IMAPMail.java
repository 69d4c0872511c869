/*
 * Holds one fetched IMAP message, made of its header info, its text body and an optional
 * attachment list, and renders it as a mail message XML element.
 */
package com.sap.b1i.xcl_mair.imap;

import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.xcl_mair.common.AttachmentInfo;

import java.util.List;

public class IMAPMail {
	private IMAPMailInfo mi = null;
	private String text = null;
	private List attachments = null;

	public IMAPMail(IMAPMailInfo mi, String text, List attachments) {
		super();
		this.attachments = attachments;
		this.mi = mi;
		this.text = text;
	}

	public IMAPMail(IMAPMailInfo mi, String text) {
		this(mi, text, null);
	}

	public List getAttachments() {
		return this.attachments;
	}

	public void setAttachments(List attachments) {
		this.attachments = attachments;
	}

	public void setMailInfo(IMAPMailInfo mi) {
		this.mi = mi;
	}

	public void setText(String text) {
		this.text = text;
	}

	public IMAPMailInfo getMailInfo() {
		return this.mi;
	}

	public String getText() {
		return this.text;
	}

	/**
	 * Output order is fixed: message id, header XML, text body, then attachments, all inside
	 * MAILMESSAGE tags. Only the message id and body are entity-escaped here, and mi must be set
	 * before this is called.
	 */
	public String getXMLOutband(boolean checkXMLAttachment) {
		StringBuffer buf = new StringBuffer();
		buf.append(IMAPConstants.MAILMESSAGE);
		buf.append(IMAPConstants.MESSAGEID
				+ ExpandEntities.expandEntities(mi.getMessageId())
				+ IMAPConstants.MESSAGEID_END);
		buf.append(mi.getHeaderXML());
		buf.append(IMAPConstants.TEXTBODY
				+ ExpandEntities.expandEntities(text)
				+ IMAPConstants.TEXTBODY_END);
		// A null attachment list simply leaves the attachment elements out.
		if (this.attachments != null) {
			for (int i = 0; i < this.attachments.size(); i++) {
				// Every list element must be an AttachmentInfo, and the flag is passed unchanged
				// to its toXML.
				buf.append(((AttachmentInfo) this.attachments.get(i))
						.toXML(checkXMLAttachment));
			}
		}
		buf.append(IMAPConstants.MAILMESSAGE_END);

		return buf.toString();
	}
}

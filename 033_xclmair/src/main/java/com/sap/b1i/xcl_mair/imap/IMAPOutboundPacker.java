/*
 * Turns a list of fetched IMAP results into one concatenated XML string. IMAPMailInfo items become
 * mailEntry summaries with a msg-size attribute and From, To, Subject, Date and Message-ID
 * children, while IMAPMail items render their own full message XML. The From and To values are
 * reduced through Utils before they are entity-escaped.
 */
package com.sap.b1i.xcl_mair.imap;

import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.xcl_mair.common.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

public class IMAPOutboundPacker {

	private String MAILENTRY = "<mailEntry>", MAILENTRY_END = "</mailEntry>",
			FROM = "<From>", FROM_END = "</From>", TO = "<To>", TO_END = "</To>",
			SUBJECT = "<Subject>", SUBJECT_END = "</Subject>", DATE = "<Date>",
			DATE_END = "</Date>", MESSAGEID = "<Message-ID>",
			MESSAGEID_END = "</Message-ID>",
			TAILTAG = "</Envelope>";

	public IMAPOutboundPacker() {
	}

	public String pack(List mailList, boolean checkXMLAttachment) throws UnsupportedEncodingException {
		// A null or empty list gives an empty string rather than null.
		if (mailList == null || mailList.isEmpty()){
			return "";
		}
		
		Iterator it = mailList.iterator();

		Object o;
		StringBuffer buf = new StringBuffer();
		while (it.hasNext()) {
			o = it.next();
			buf.append(this.packObject(o, checkXMLAttachment));
		}
		return buf.toString();
	}

	public String packObject(Object o, boolean checkXMLAttachment) throws UnsupportedEncodingException {

		if (o instanceof IMAPMailInfo) {
			return getListString((IMAPMailInfo) o);
		} else if (o instanceof IMAPMail) {
			IMAPMail mail = (IMAPMail) o;
			return mail.getXMLOutband(checkXMLAttachment);
		} else {
			return null;
		}
	}

	
	private String getListString(IMAPMailInfo o) {
		if (o != null){
			StringBuffer buf = new StringBuffer();
			// Drops the closing '>' of the tag so the attribute can be inserted; for example, size
			// 512 gives <mailEntry msg-size="512">.
			buf.append(this.MAILENTRY.substring(0, MAILENTRY.length() - 1)).append(" msg-size=\""+ o.getMsgSize() + "\">");
			buf.append(this.getNodeString(FROM,o.getFrom(),FROM_END));
			buf.append(this.getNodeString(TO,o.getTo(),TO_END));
			buf.append(this.getNodeString(SUBJECT,o.getSubject(),SUBJECT_END));
			buf.append(this.getNodeString(DATE,o.getDate(),DATE_END));
			buf.append(this.getNodeString(MESSAGEID,o.getMessageId(),MESSAGEID_END));
			buf.append(MAILENTRY_END);
			return buf.toString();
		}
		return null;
	}
	
	private String getNodeString(String header, String data, String tail){
		// Data that Utils treats as empty still produces the element, such as <Subject></Subject>,
		// so each entry keeps all five children.
		if(Utils.isEmptyString(data)){
			return header + tail;
		}else{
			String tmp = data;
			if (FROM.equals(header)) {
				// If the From field contains 'name <email address>' format,
				// strip off the name only with the email address
				tmp = Utils.retrieveMailAddress(data);
			}else if (TO.equals(header)) {
				// If the To field contains 'name <email address>' format,
				// refine the receiver list
				tmp = Utils.refineMailReceivers(data);								
			}
			// Escaping runs after the address is extracted, so it is the reduced value, not the
			// raw header, that is escaped.
			tmp = ExpandEntities.expandEntities(tmp);
			return header + tmp + tail;			
		}
	}
}

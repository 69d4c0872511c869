/*
 * Stores a mail's header fields as name/value pairs in the order setValue receives them, keeping
 * every duplicate. The getters return the first field of a name, matched without regard to case.
 * getHeaderXML writes out every field, duplicates included, and the size is held apart from the
 * fields.
 */
package com.sap.b1i.xcl_mair.imap;

import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcl_mair.common.Constants;
import com.sap.b1i.xcl_mair.common.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The header fields of one mail in their order, and its size.
 */
public class IMAPMailInfo {

	/**
	 * This is a list rather than a map, so a name that occurs twice keeps both values and their
	 * order.
	 */
	private List<String[]> fields = new ArrayList<String[]>();
	private String msgSize;

	public void setValue(String key, String value) {
		fields.add(new String[] { key, value });
	}

	/**
	 * Searches the fields in order: the first match wins, and the result is null when no field has
	 * the name.
	 */
	private String getValue(String key) {
		for (String[] field : fields) {
			if (key.equalsIgnoreCase(field[0])) {
				return field[1];
			}
		}
		return null;
	}

	public String getMessageId() {
		return getValue(Constants.MessageId4POP3);
	}

	public String getFrom() {
		return getValue(Constants.From);
	}

	public String getTo() {
		return getValue(Constants.To);
	}

	public String getSubject() {
		return getValue(Constants.Subject);
	}

	public String getDate() {
		return getValue(Constants.Date);
	}

	public String getMsgSize() {
		return msgSize;
	}

	public void setMsgSize(String msgSize) {
		this.msgSize = msgSize;
	}

	/**
	 * The fields as Header/property elements with name and value; From gives the address, To the
	 * address list.
	 */
	public String getHeaderXML() {
		XMLTagAssembler headerXML = new XMLTagAssembler("Header", 2000);
		for (String[] field : fields) {
			String value = field[1];
			if (Constants.From.equalsIgnoreCase(field[0])) {
				value = Utils.retrieveMailAddress(value);
			} else if (Constants.To.equalsIgnoreCase(field[0])) {
				value = Utils.refineMailReceivers(value);
			}
			// Each field becomes one property element holding a name child and then a value child.
			// Each child is closed before its property, and the property before the next field, so
			// that the elements nest.
			XMLTagAssembler propertyXML = headerXML.attachTag("property");
			XMLTagAssembler nameXML = propertyXML.attachTag("name");
			nameXML.appendContent(field[0]);
			nameXML.close();
			XMLTagAssembler valueXML = propertyXML.attachTag("value");
			valueXML.appendContent(value);
			valueXML.close();
			propertyXML.close();
		}
		headerXML.close();
		return headerXML.getResult().toString();
	}
}

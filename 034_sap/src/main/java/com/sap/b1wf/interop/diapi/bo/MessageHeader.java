/*
 * Carries one message header as an XStream-mapped data object, with each private field written as
 * a child element named by its XStreamAlias. Each setter passes that same name to the inherited
 * registerChangedField before storing the value, and getters return the field unchanged. Code
 * reads 0 and every other field reads null until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MessageHeader")
public class MessageHeader extends DIData {
	@XStreamAlias("Code")
	private long CodeField;
	@XStreamAlias("Received")
	private ReceivedType ReceivedField;
	@XStreamAlias("Read")
	private ReadType ReadField;
	@XStreamAlias("ReceivedDate")
	private String ReceivedDateField;
	@XStreamAlias("ReceivedTime")
	private String ReceivedTimeField;
	@XStreamAlias("SentDate")
	private String SentDateField;
	@XStreamAlias("SentTime")
	private String SentTimeField;

	public long getCode() {
		return CodeField;
	}

	public void setCode(long value) {
		registerChangedField("Code");
		CodeField = value;
	}

	public ReceivedType getReceived() {
		return ReceivedField;
	}

	public void setReceived(ReceivedType value) {
		registerChangedField("Received");
		ReceivedField = value;
	}

	public ReadType getRead() {
		return ReadField;
	}

	public void setRead(ReadType value) {
		registerChangedField("Read");
		ReadField = value;
	}

	public String getReceivedDate() {
		return ReceivedDateField;
	}

	public void setReceivedDate(String value) {
		registerChangedField("ReceivedDate");
		ReceivedDateField = value;
	}

	public String getReceivedTime() {
		return ReceivedTimeField;
	}

	public void setReceivedTime(String value) {
		registerChangedField("ReceivedTime");
		ReceivedTimeField = value;
	}

	public String getSentDate() {
		return SentDateField;
	}

	public void setSentDate(String value) {
		registerChangedField("SentDate");
		SentDateField = value;
	}

	public String getSentTime() {
		return SentTimeField;
	}

	public void setSentTime(String value) {
		registerChangedField("SentTime");
		SentTimeField = value;
	}

	/**
	 * XStream writes enum values by constant name, so renaming tNO or tYES changes the XML text
	 * that is written and read.
	 */
	public static enum ReceivedType {
		tNO, tYES
	};

	public static enum ReadType {
		tNO, tYES
	}
}

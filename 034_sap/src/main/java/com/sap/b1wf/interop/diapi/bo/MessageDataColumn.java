/*
 * Describes one data column of a message: its name, a yes/no Link flag and the list of values
 * under it. Each setter registers its alias before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MessageDataColumn")
public class MessageDataColumn extends DIData {

	/**
	 * Written to XML by constant name; an unset value means null, not tNO.
	 */
	public static enum LinkType
	{
		tNO,
		/**
		 * Yes
		 * 
		 */
		tYES
	}

	@XStreamAlias("ColumnName")
	private String ColumnNameField;

	@XStreamAlias("Link")
	private LinkType LinkField;

	@XStreamAlias("MessageDataLines")
	private MessageDataLines MessageDataLinesField;

	
	public String getColumnName() {
		return ColumnNameField;
	}

	
	public void setColumnName(String value) {
		registerChangedField("ColumnName");
		this.ColumnNameField = value;
	}

	
	public LinkType getLink() {
		return LinkField;
	}

	
	public void setLink(LinkType value) {
		registerChangedField("Link");
		this.LinkField = value;
	}

	
	public MessageDataLines getMessageDataLines() {
		return MessageDataLinesField;
	}

	
	/**
	 * Stores the caller's list reference, so later edits made through it are shared.
	 */
	public void setMessageDataLines(MessageDataLines value) {
		registerChangedField("MessageDataLines");
		this.MessageDataLinesField = value;
	}

}

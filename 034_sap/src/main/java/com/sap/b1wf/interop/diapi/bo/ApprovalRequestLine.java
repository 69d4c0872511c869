/*
 * Holds one line of an approval request: stage code, user ID, status and remarks, each mapped to
 * an XML element name by an XStream alias. Every setter passes that same element name to
 * registerChangedField, inherited from DIData, before it stores the value, even when the new value
 * equals the old one.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalRequestLine")
public class ApprovalRequestLine extends DIData {

	@XStreamAlias("StageCode")
	private long StageCodeField;

	public long getStageCode() {
		return this.StageCodeField;
	}

	public void setStageCode(long value) {
		registerChangedField("StageCode");
		this.StageCodeField = value;
	}

	@XStreamAlias("UserID")
	private long UserIDField;

	public long getUserID() {
		return this.UserIDField;
	}

	public void setUserID(long value) {
		registerChangedField("UserID");
		this.UserIDField = value;
	}

	@XStreamAlias("Status")
	private StatusType StatusField;

	public StatusType getStatus() {
		return this.StatusField;
	}

	public void setStatus(StatusType value) {
		registerChangedField("Status");
		this.StatusField = value;
	}

	@XStreamAlias("Remarks")
	private String RemarksField;

	public String getRemarks() {
		return this.RemarksField;
	}

	public void setRemarks(String value) {
		registerChangedField("Remarks");
		this.RemarksField = value;
	}

	/**
	 * XStream writes an enum by its constant name. Renaming a constant therefore changes the XML
	 * text it produces and the text it accepts.
	 */
	public static enum StatusType {
		ardPending,
		ardApproved,
		ardNotApproved
	}
}

/*
 * Maps an occurrence code record to XML through XStream aliases, with six fields each written as a
 * child element. Every setter hands its element name to registerChangedField and then assigns, so
 * getters see the new value at once, and unset fields read 0 or null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OccurenceCode")
public class OccurenceCode extends DIData {
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("Description")
	private String DescriptionField;
	@XStreamAlias("Note")
	private String NoteField;
	@XStreamAlias("RequestedBoeStatus")
	private RequestedBoeStatusType RequestedBoeStatusField;
	@XStreamAlias("IsMovement")
	private IsMovementType IsMovementField;

	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}

	public String getDescription() {
		return DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}

	public String getNote() {
		return NoteField;
	}

	public void setNote(String value) {
		registerChangedField("Note");
		NoteField = value;
	}

	public RequestedBoeStatusType getRequestedBoeStatus() {
		return RequestedBoeStatusField;
	}

	public void setRequestedBoeStatus(RequestedBoeStatusType value) {
		registerChangedField("RequestedBoeStatus");
		RequestedBoeStatusField = value;
	}

	public IsMovementType getIsMovement() {
		return IsMovementField;
	}

	public void setIsMovement(IsMovementType value) {
		registerChangedField("IsMovement");
		IsMovementField = value;
	}

	/**
	 * Seven status constants, serialised by name, so changing a name changes the XML text that is
	 * written or read.
	 */
	public static enum RequestedBoeStatusType {
		boes_Created, boes_Sent, boes_Deposited, boes_Paid, boes_Cancelled, boes_Closed, boes_Failed
	};

	/**
	 * A separate enum type from the IsDebitType of MultiplePayment even though the constants
	 * match, so values cannot be passed between the two.
	 */
	public static enum IsMovementType {
		tNO, tYES
	}
}

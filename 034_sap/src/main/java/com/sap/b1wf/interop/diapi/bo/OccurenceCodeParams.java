/*
 * Holds the same six fields as OccurenceCode under an OccurenceCodeParams element for XStream.
 * There is one setter per field, and each records the element name through registerChangedField
 * before assignment.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OccurenceCodeParams")
public class OccurenceCodeParams extends DIData {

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
	 * Declared separately from OccurenceCode.RequestedBoeStatusType, so although the seven
	 * constants match, the setter of one type does not accept a value of the other, and a value
	 * has to be converted by name, for example with valueOf(other.name()).
	 */
	public static enum RequestedBoeStatusType {
		boes_Created, boes_Sent, boes_Deposited, boes_Paid, boes_Cancelled, boes_Closed, boes_Failed
	};

	/**
	 * Likewise distinct from OccurenceCode.IsMovementType, and tNO and tYES are written by
	 * constant name.
	 */
	public static enum IsMovementType {
		tNO, tYES
	}		
}

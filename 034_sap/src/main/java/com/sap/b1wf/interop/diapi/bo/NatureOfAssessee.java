/*
 * Maps a nature-of-assessee record to XML through XStream aliases. Each setter passes the element
 * name to registerChangedField before storing the value, and AbsEntry reads 0 while the other
 * fields read null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("NatureOfAssessee")
public class NatureOfAssessee extends DIData {
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("Description")
	private String DescriptionField;
	@XStreamAlias("AssesseeType")
	private AssesseeTypeType AssesseeTypeField;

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

	public AssesseeTypeType getAssesseeType() {
		return AssesseeTypeField;
	}

	public void setAssesseeType(AssesseeTypeType value) {
		registerChangedField("AssesseeType");
		AssesseeTypeField = value;
	}
	
	/**
	 * Written by constant name, atCompany or atOthers, and a null AssesseeType stays unset rather
	 * than defaulting to either constant.
	 */
	public static enum AssesseeTypeType {
		atCompany, atOthers
	}
}

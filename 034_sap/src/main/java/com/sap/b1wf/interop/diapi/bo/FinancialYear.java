/*
 * Carries an entry number, code, description, start and end dates and an assessment year as a
 * DIData object that XStream serializes under FinancialYear. Every setter passes its XML alias
 * string to the inherited registerChangedField and then stores the value, while getters only read.
 * Nothing is parsed or checked here: the dates and the assessment year stay plain strings.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FinancialYear")
public class FinancialYear extends DIData {
	/**
	 * As a primitive long this field is never null. A getter call before any setter returns 0, the
	 * same result as an explicit setAbsEntry(0).
	 */
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	public long getAbsEntry() {
		return AbsEntryField;
	}
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}
	
	@XStreamAlias("Code")
	private String CodeField;
	public String getCode() {
		return CodeField;
	}
	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
	
	@XStreamAlias("Description")
	private String DescriptionField;
	public String getDescription() {
		return DescriptionField;
	}
	public void setDescription(String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}
	
	/**
	 * Kept as text with no format check, so any string given, including null, is stored and
	 * serialized as is.
	 */
	@XStreamAlias("StartDate")
	private String StartDateField;
	public String getStartDate() {
		return StartDateField;
	}
	public void setStartDate(String value) {
		registerChangedField("StartDate");
		StartDateField = value;
	}
	
	@XStreamAlias("EndDate")
	private String EndDateField;
	public String getEndDate() {
		return EndDateField;
	}
	public void setEndDate(String value) {
		registerChangedField("EndDate");
		EndDateField = value;
	}
	
	@XStreamAlias("AssessYear")
	private String AssessYearField;
	public String getAssessYear() {
		return AssessYearField;
	}
	public void setAssessYear(String value) {
		registerChangedField("AssessYear");
		AssessYearField = value;
	}
}

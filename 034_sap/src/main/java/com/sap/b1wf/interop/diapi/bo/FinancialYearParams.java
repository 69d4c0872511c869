/*
 * Holds AbsEntry, Code and Description as a DIData object under the FinancialYearParams XML
 * element. It uses the same three aliases as FinancialYear, but the two classes share nothing
 * beyond DIData. Each setter registers its alias, then assigns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FinancialYearParams")
public class FinancialYearParams extends DIData {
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
}

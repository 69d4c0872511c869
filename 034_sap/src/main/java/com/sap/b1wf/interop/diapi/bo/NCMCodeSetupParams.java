/*
 * Carries the same three fields as NCMCodeSetup under its own NCMCodeSetupParams element, each
 * aliased for XStream. Setters register the changed element name before assigning, an unset
 * AbsEntry reads 0, and unset strings read null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("NCMCodeSetupParams")
public class NCMCodeSetupParams extends DIData {

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("NCMCode")
	private String NCMCodeField;
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}	

	public String getNCMCode() {
		return NCMCodeField;
	}

	public void setNCMCode(String value) {
		registerChangedField("NCMCode");
		NCMCodeField = value;
	}	

	public String getDescription() {
		return DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}	
}

/*
 * Maps an NCM code record to XML through XStream aliases, with AbsEntry, NCMCode and Description
 * as child elements. Each setter records the element name through registerChangedField before
 * assigning, and AbsEntry reads 0 until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("NCMCodeSetup")
public class NCMCodeSetup extends DIData {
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

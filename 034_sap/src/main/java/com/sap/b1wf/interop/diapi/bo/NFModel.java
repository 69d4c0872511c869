/*
 * Maps an NF model record to XML through XStream aliases. Each setter names the changed element to
 * registerChangedField and then stores the value, and each getter returns the field as it is.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("NFModel")
public class NFModel extends DIData {

	/**
	 * AbsEntry is held as text here, not as a long, so any string passes through unconverted and
	 * an unset value reads null.
	 */
	@XStreamAlias("AbsEntry")
	private String AbsEntryField;
	@XStreamAlias("NFMName")
	private String NFMNameField;
	@XStreamAlias("NFMDescription")
	private String NFMDescriptionField;
	@XStreamAlias("NFMCode")
	private String NFMCodeField;	

	public String getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(String value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}	

	public String getNFMName() {
		return NFMNameField;
	}

	public void setNFMName(String value) {
		registerChangedField("NFMName");
		NFMNameField = value;
	}	

	public String getNFMDescription() {
		return NFMDescriptionField;
	}

	public void setNFMDescription(String value) {
		registerChangedField("NFMDescription");
		NFMDescriptionField = value;
	}	

	public String getNFMCode() {
		return NFMCodeField;
	}

	public void setNFMCode(String value) {
		registerChangedField("NFMCode");
		NFMCodeField = value;
	}
}

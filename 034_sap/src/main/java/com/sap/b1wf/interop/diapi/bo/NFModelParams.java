/*
 * Mirrors the four text fields of NFModel under an NFModelParams element for XStream. Setters
 * register the element name with registerChangedField before assignment, and the name string in
 * each setter matches that field's alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("NFModelParams")
public class NFModelParams extends DIData {

	/**
	 * Text, like the AbsEntry of NFModel, so values are taken without conversion and read null
	 * until set.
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

/*
 * Holds a material group as an XStream-mapped object with a numeric AbsEntry, a MaterialGroupCode
 * string and a Description. Each setter registers the field's alias through the inherited
 * registerChangedField before it assigns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialGroup")
public class MaterialGroup extends DIData {
	/**
	 * AbsEntry starts at 0 until it is set, so a key of 0 cannot be told apart from an unset one.
	 */
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("MaterialGroupCode")
	private String MaterialGroupCodeField;
	@XStreamAlias("Description")
	private String DescriptionField;

	public long getAbsEntry() {
		return AbsEntryField;
	}
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}
	public String getMaterialGroupCode() {
		return MaterialGroupCodeField;
	}
	public void setMaterialGroupCode(String value) {
		registerChangedField("MaterialGroupCode");
		MaterialGroupCodeField = value;
	}
	public String getDescription() {
		return DescriptionField;
	}
	public void setDescription(String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}
}

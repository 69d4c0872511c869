/*
 * Carries only the AbsEntry and MaterialGroupCode of a material group, without the description, as
 * an XStream-mapped object whose setters register each alias before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialGroupParams")
public class MaterialGroupParams extends DIData {
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	/**
	 * The code string is stored as given, null included.
	 */
	@XStreamAlias("MaterialGroupCode")
	private String MaterialGroupCodeField;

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
}

/*
 * Carries only the FormID, ItemID and ColumnID strings of a DynamicSystemString, with matching
 * aliases. Each setter registers its property name before assigning the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DynamicSystemStringParams")
public class DynamicSystemStringParams extends DIData {

	/**
	 * All three identifiers start null, and nothing in this class requires any of them to be set.
	 */
	@XStreamAlias("FormID")
	private java.lang.String FormIDField;

	@XStreamAlias("ItemID")
	private java.lang.String ItemIDField;

	@XStreamAlias("ColumnID")
	private java.lang.String ColumnIDField;

	public java.lang.String getFormID() {
		return FormIDField;
	}

	public void setFormID(java.lang.String value) {
		registerChangedField("FormID");
		FormIDField = value;
	}

	public java.lang.String getItemID() {
		return ItemIDField;
	}

	public void setItemID(java.lang.String value) {
		registerChangedField("ItemID");
		ItemIDField = value;
	}

	public java.lang.String getColumnID() {
		return ColumnIDField;
	}

	public void setColumnID(java.lang.String value) {
		registerChangedField("ColumnID");
		ColumnIDField = value;
	}

}

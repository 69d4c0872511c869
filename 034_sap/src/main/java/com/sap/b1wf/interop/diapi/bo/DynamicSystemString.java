/*
 * Describes a text string tied to a form, an item and a column, with bold and italic flags, in the
 * alias-and-setter pattern of this package. Its FormID, ItemID and ColumnID match the three fields
 * that DynamicSystemStringParams carries alone.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DynamicSystemString")
public class DynamicSystemString extends DIData {

	/**
	 * Unlike every other accessor here, this has no backing field or alias of its own and
	 * registers no change. It returns whatever the inherited LazyGetFields supplies.
	 */
	public UserFields getUserFields() {
		return LazyGetFields();
	}

	@XStreamAlias("FormID")
	private java.lang.String FormIDField;

	@XStreamAlias("ItemID")
	private java.lang.String ItemIDField;

	@XStreamAlias("ColumnID")
	private java.lang.String ColumnIDField;

	/**
	 * This is the string itself, stored as given with no length or content check.
	 */
	@XStreamAlias("ItemString")
	private java.lang.String ItemStringField;

	@XStreamAlias("IsBold")
	private IsBoldType IsBoldField;

	@XStreamAlias("IsItalics")
	private IsItalicsType IsItalicsField;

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

	public java.lang.String getItemString() {
		return ItemStringField;
	}

	public void setItemString(java.lang.String value) {
		registerChangedField("ItemString");
		ItemStringField = value;
	}

	public IsBoldType getIsBold() {
		return IsBoldField;
	}

	public void setIsBold(IsBoldType value) {
		registerChangedField("IsBold");
		IsBoldField = value;
	}

	public IsItalicsType getIsItalics() {
		return IsItalicsField;
	}

	public void setIsItalics(IsItalicsType value) {
		registerChangedField("IsItalics");
		IsItalicsField = value;
	}

	/**
	 * The field is null until set, so bold can be unset as well as tNO or tYES. IsItalicsType
	 * follows the same rule.
	 */
	public static enum IsBoldType {
		tNO, tYES;
	}

	public static enum IsItalicsType {
		tNO, tYES;
	}

}

/*
 * Carries only ItemCode and ItemName under an OriginalItemParams element, without the
 * AlternativeItems of OriginalItem. Each setter records the element name through
 * registerChangedField before assigning, and unset fields read null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OriginalItemParams")
public class OriginalItemParams extends DIData {
	@XStreamAlias("ItemCode")
	private String ItemCodeField;
	@XStreamAlias("ItemName")
	private String ItemNameField;

	public String getItemCode() {
		return ItemCodeField;
	}

	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}

	public String getItemName() {
		return ItemNameField;
	}

	public void setItemName(String value) {
		registerChangedField("ItemName");
		ItemNameField = value;
	}
}

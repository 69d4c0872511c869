/*
 * Maps an item with its code, its name and a nested AlternativeItems element to XML through
 * XStream aliases, and each setter registers the element name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OriginalItem")
public class OriginalItem extends DIData {
	@XStreamAlias("ItemCode")
	private String ItemCodeField;
	@XStreamAlias("ItemName")
	private String ItemNameField;
	@XStreamAlias("AlternativeItems")
	private AlternativeItems AlternativeItemsField;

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

	public AlternativeItems getAlternativeItems() {
		return AlternativeItemsField;
	}

	/**
	 * Replacing the whole object is recorded under AlternativeItems, but later edits made inside
	 * the held object do not pass through this setter.
	 */
	public void setAlternativeItems(AlternativeItems value) {
		registerChangedField("AlternativeItems");
		AlternativeItemsField = value;
	}
}

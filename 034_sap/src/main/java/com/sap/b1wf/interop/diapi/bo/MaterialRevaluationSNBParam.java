/*
 * Holds one ItemCode string for XML mapping. It stays null until set, and setItemCode registers
 * the "ItemCode" name before storing any text, including an empty string.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluationSNBParam")
public class MaterialRevaluationSNBParam extends DIData {

    @XStreamAlias("ItemCode")
    private String ItemCodeField;

	
	public String getItemCode() {
		return ItemCodeField;
	}

	
	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		this.ItemCodeField = value;
	}

}

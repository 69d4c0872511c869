/*
 * Carries three String keys, ItemCode, FiscalYear and DepreciationArea, as a DIData object under
 * FixedAssetValuesParams. Each setter registers its alias, then assigns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FixedAssetValuesParams")
public class FixedAssetValuesParams extends DIData {
	@XStreamAlias("ItemCode")
	private String ItemCodeField;
	public String getItemCode() {
		return ItemCodeField;
	}
	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}
	
	/**
	 * FiscalYear is text, not a number, so any leading zeros or letters in the value are kept and
	 * no range check is made.
	 */
	@XStreamAlias("FiscalYear")
	private String FiscalYearField;
	public String getFiscalYear() {
		return FiscalYearField;
	}
	public void setFiscalYear(String value) {
		registerChangedField("FiscalYear");
		FiscalYearField = value;
	}
	
	@XStreamAlias("DepreciationArea")
	private String DepreciationAreaField;
	public String getDepreciationArea() {
		return DepreciationAreaField;
	}
	public void setDepreciationArea(String value) {
		registerChangedField("DepreciationArea");
		DepreciationAreaField = value;
	}
}

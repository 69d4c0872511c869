/*
 * Describes one fixed-asset value line as a DIData object that XStream writes as FixedAssetValues.
 * A TransactionType marks the kind of movement, and the line also carries cost, quantity,
 * depreciation, net book value, write-up and appreciation amounts. The setters register their
 * alias through registerChangedField and then store the value. No field depends on another, so the
 * transaction type does not limit which amounts may be set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FixedAssetValues")
public class FixedAssetValues extends DIData {
	/**
	 * XStream writes enum values by their constant names, so these names, spelled exactly as they
	 * stand, are the text that appears in the XML. Renaming a constant changes the serialized
	 * form, while reordering the constants does not.
	 */
	public enum TransactionTypeType {
		att_BeginningOfYear,
		att_Acquistion,
		att_Retirement,
		att_Transfer,
		att_WriteUp,
		att_OrdinaryDepreciation,
		att_UplannedDepreciation,
		att_SpecialDepreciation,
		att_EndOfYear,
	}
	
	/**
	 * TransactionType starts as null, unlike the double fields, which start at 0.0. A caller
	 * reading it before any set must allow for null.
	 */
	@XStreamAlias("TransactionType")
	private TransactionTypeType TransactionTypeField;
	public TransactionTypeType getTransactionType() {
		return TransactionTypeField;
	}
	public void setTransactionType(TransactionTypeType value) {
		registerChangedField("TransactionType");
		TransactionTypeField = value;
	}
	
	@XStreamAlias("AcquisitionCost")
	private double AcquisitionCostField;
	public double getAcquisitionCost() {
		return AcquisitionCostField;
	}
	public void setAcquisitionCost(double value) {
		registerChangedField("AcquisitionCost");
		AcquisitionCostField = value;
	}
	
	@XStreamAlias("Quantity")
	private double QuantityField;
	public double getQuantity() {
		return QuantityField;
	}
	public void setQuantity(double value) {
		registerChangedField("Quantity");
		QuantityField = value;
	}
	
	/**
	 * DepreciationValue is stored independently of the three specific depreciation amounts below.
	 * It is not their sum unless the caller makes it so.
	 */
	@XStreamAlias("DepreciationValue")
	private double DepreciationValueField;
	public double getDepreciationValue() {
		return DepreciationValueField;
	}
	public void setDepreciationValue(double value) {
		registerChangedField("DepreciationValue");
		DepreciationValueField = value;
	}
	
	@XStreamAlias("NetBookValue")
	private double NetBookValueField;
	public double getNetBookValue() {
		return NetBookValueField;
	}
	public void setNetBookValue(double value) {
		registerChangedField("NetBookValue");
		NetBookValueField = value;
	}
	
	@XStreamAlias("OrdinaryDepreciationValue")
	private double OrdinaryDepreciationValueField;
	public double getOrdinaryDepreciationValue() {
		return OrdinaryDepreciationValueField;
	}
	public void setOrdinaryDepreciationValue(double value) {
		registerChangedField("OrdinaryDepreciationValue");
		OrdinaryDepreciationValueField = value;
	}
	
	@XStreamAlias("UnplanedDepreciationValue")
	private double UnplanedDepreciationValueField;
	public double getUnplanedDepreciationValue() {
		return UnplanedDepreciationValueField;
	}
	public void setUnplanedDepreciationValue(double value) {
		registerChangedField("UnplanedDepreciationValue");
		UnplanedDepreciationValueField = value;
	}
	
	@XStreamAlias("SpecialDepreciationValue")
	private double SpecialDepreciationValueField;
	public double getSpecialDepreciationValue() {
		return SpecialDepreciationValueField;
	}
	public void setSpecialDepreciationValue(double value) {
		registerChangedField("SpecialDepreciationValue");
		SpecialDepreciationValueField = value;
	}
	
	@XStreamAlias("WriteUp")
	private double WriteUpField;
	public double getWriteUp() {
		return WriteUpField;
	}
	public void setWriteUp(double value) {
		registerChangedField("WriteUp");
		WriteUpField = value;
	}
	
	@XStreamAlias("Appreciation")
	private double AppreciationField;
	public double getAppreciation() {
		return AppreciationField;
	}
	public void setAppreciation(double value) {
		registerChangedField("Appreciation");
		AppreciationField = value;
	}
}

/*
 * Holds closing fixed-asset figures as doubles in a DIData object that XStream maps to
 * FixedAssetEndBalance: acquisition cost, current and historical values, three depreciation
 * amounts, write-up, salvage value and quantity. Each setter hands its element name to
 * registerChangedField before assigning, and getters return the stored field with no computation.
 * No amount is derived from another; for example, NetBookValue is not recomputed from
 * AcquisitionCost minus depreciation, so callers must set each figure they need. Unset fields read
 * 0.0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FixedAssetEndBalance")
public class FixedAssetEndBalance extends DIData {
	/**
	 * Historical figures are separate fields beside their current counterparts, such as
	 * HistoricalNBV next to NetBookValue. Setting one never changes the other.
	 */
	@XStreamAlias("HistoricalAPC")
	private double HistoricalAPCField;
	public double getHistoricalAPC() {
		return HistoricalAPCField;
	}
	public void setHistoricalAPC(double value) {
		registerChangedField("HistoricalAPC");
		HistoricalAPCField = value;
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
	
	@XStreamAlias("NetBookValue")
	private double NetBookValueField;
	public double getNetBookValue() {
		return NetBookValueField;
	}
	public void setNetBookValue(double value) {
		registerChangedField("NetBookValue");
		NetBookValueField = value;
	}
	
	@XStreamAlias("HistoricalNBV")
	private double HistoricalNBVField;
	public double getHistoricalNBV() {
		return HistoricalNBVField;
	}
	public void setHistoricalNBV(double value) {
		registerChangedField("HistoricalNBV");
		HistoricalNBVField = value;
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
	
	/**
	 * The annotation and the registerChangedField argument use the same spelling. Keep the two
	 * identical when editing either.
	 */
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
	
	@XStreamAlias("SalvageValue")
	private double SalvageValueField;
	public double getSalvageValue() {
		return SalvageValueField;
	}
	public void setSalvageValue(double value) {
		registerChangedField("SalvageValue");
		SalvageValueField = value;
	}
	
	/**
	 * Quantity is a double like the amounts, so fractional values pass through unchanged.
	 */
	@XStreamAlias("Quantity")
	private double QuantityField;
	public double getQuantity() {
		return QuantityField;
	}
	public void setQuantity(double value) {
		registerChangedField("Quantity");
		QuantityField = value;
	}
}

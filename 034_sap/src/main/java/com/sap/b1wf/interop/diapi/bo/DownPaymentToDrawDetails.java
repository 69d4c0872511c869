/*
 * Holds one detail row of a down payment draw. It has four long keys, a VAT group code and
 * percent, amounts in plain, FC and SC variants, and three enum flags. XStream maps each field
 * through its alias. Each setter passes that alias to registerChangedField from DIData before
 * storing the value. Rows sit in a DownPaymentsToDrawDetails list, which DownPaymentToDraw holds.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DownPaymentToDrawDetails")
public class DownPaymentToDrawDetails extends DIData {
	
	/**
	 * Calls no setter; longs and doubles start at 0, and VatGroupCode and the three enum fields
	 * start at null.
	 */
	public DownPaymentToDrawDetails(){}
	
	/**
	 * The four keys are plain longs with a default of 0. Nothing here checks that they are unique
	 * within a DownPaymentsToDrawDetails list, which as an ArrayList keeps duplicates.
	 */
	@XStreamAlias("DocInternalID")
	private long DocInternalIDField;

	@XStreamAlias("RowNum")
	private long RowNumField;

	@XStreamAlias("SeqNum")
	private long SeqNumField;

	@XStreamAlias("DocEntry")
	private long DocEntryField;

	@XStreamAlias("VatGroupCode")
	private String VatGroupCodeField;

	/**
	 * VatPercent is stored apart from Tax and never applied here: a percent of 20 with
	 * AmountToDraw 100 leaves Tax at its own set value, not 20.
	 */
	@XStreamAlias("VatPercent")
	private double VatPercentField;

	@XStreamAlias("AmountToDraw")
	private double AmountToDrawField;

	@XStreamAlias("AmountToDrawFC")
	private double AmountToDrawFCField;

	@XStreamAlias("AmountToDrawSC")
	private double AmountToDrawSCField;

	@XStreamAlias("Tax")
	private double TaxField;

	@XStreamAlias("TaxFC")
	private double TaxFCField;

	@XStreamAlias("TaxSC")
	private double TaxSCField;

	/**
	 * Null until set; values are written to XML by constant name.
	 */
	@XStreamAlias("IsGrossLine")
	private IsGrossLineType IsGrossLineField;

	@XStreamAlias("GrossAmountToDraw")
	private double GrossAmountToDrawField;

	@XStreamAlias("GrossAmountToDrawFC")
	private double GrossAmountToDrawFCField;

	@XStreamAlias("GrossAmountToDrawSC")
	private double GrossAmountToDrawSCField;

	/**
	 * Null until set; ltDocument, ltRounding and ltVat are written by constant name. This enum
	 * differs from DocumentSpecialLine.LineTypeType.
	 */
	@XStreamAlias("LineType")
	private LineTypeType LineTypeField;

	@XStreamAlias("TaxAdjust")
	private TaxAdjustType TaxAdjustField;

	public long getDocInternalID() {
		return DocInternalIDField;
	}

	public void setDocInternalID(long value) {
		this.registerChangedField("DocInternalID");		
		DocInternalIDField = value;
	}

	public long getRowNum() {
		return RowNumField;
	}

	public void setRowNum(long value) {
		this.registerChangedField("RowNum");		
		RowNumField = value;
	}

	public long getSeqNum() {
		return SeqNumField;
	}

	public void setSeqNum(long value) {
		this.registerChangedField("SeqNum");		
		SeqNumField = value;
	}

	public long getDocEntry() {
		return DocEntryField;
	}

	public void setDocEntry(long value) {
		this.registerChangedField("DocEntry");		
		DocEntryField = value;
	}

	public String getVatGroupCode() {
		return VatGroupCodeField;
	}

	/**
	 * Accepts null or any string; no check against a set of codes is made here.
	 */
	public void setVatGroupCode(String value) {
		this.registerChangedField("VatGroupCode");		
		VatGroupCodeField = value;
	}

	public double getVatPercent() {
		return VatPercentField;
	}

	public void setVatPercent(double value) {
		this.registerChangedField("VatPercent");		
		VatPercentField = value;
	}

	public double getAmountToDraw() {
		return AmountToDrawField;
	}

	/**
	 * As in every setter here, the alias is registered before the value is assigned, and it is
	 * registered again on each call, even for an unchanged value.
	 */
	public void setAmountToDraw(double value) {
		this.registerChangedField("AmountToDraw");		
		AmountToDrawField = value;
	}

	public double getAmountToDrawFC() {
		return AmountToDrawFCField;
	}

	public void setAmountToDrawFC(double value) {
		this.registerChangedField("AmountToDrawFC");		
		AmountToDrawFCField = value;
	}

	public double getAmountToDrawSC() {
		return AmountToDrawSCField;
	}

	public void setAmountToDrawSC(double value) {
		this.registerChangedField("AmountToDrawSC");		
		AmountToDrawSCField = value;
	}

	public double getTax() {
		return TaxField;
	}

	public void setTax(double value) {
		this.registerChangedField("Tax");		
		TaxField = value;
	}

	public double getTaxFC() {
		return TaxFCField;
	}

	public void setTaxFC(double value) {
		this.registerChangedField("TaxFC");		
		TaxFCField = value;
	}

	public double getTaxSC() {
		return TaxSCField;
	}

	public void setTaxSC(double value) {
		this.registerChangedField("TaxSC");		
		TaxSCField = value;
	}

	public IsGrossLineType getIsGrossLine() {
		return IsGrossLineField;
	}

	public void setIsGrossLine(IsGrossLineType value) {
		this.registerChangedField("IsGrossLine");		
		IsGrossLineField = value;
	}

	public double getGrossAmountToDraw() {
		return GrossAmountToDrawField;
	}

	public void setGrossAmountToDraw(double value) {
		this.registerChangedField("GrossAmountToDraw");		
		GrossAmountToDrawField = value;
	}

	public double getGrossAmountToDrawFC() {
		return GrossAmountToDrawFCField;
	}

	public void setGrossAmountToDrawFC(double value) {
		this.registerChangedField("GrossAmountToDrawFC");		
		GrossAmountToDrawFCField = value;
	}

	public double getGrossAmountToDrawSC() {
		return GrossAmountToDrawSCField;
	}

	public void setGrossAmountToDrawSC(double value) {
		this.registerChangedField("GrossAmountToDrawSC");		
		GrossAmountToDrawSCField = value;
	}

	public LineTypeType getLineType() {
		return LineTypeField;
	}

	public void setLineType(LineTypeType value) {
		this.registerChangedField("LineType");		
		LineTypeField = value;
	}

	public TaxAdjustType getTaxAdjust() {
		return TaxAdjustField;
	}

	public void setTaxAdjust(TaxAdjustType value) {
		this.registerChangedField("TaxAdjust");		
		TaxAdjustField = value;
	}
	
	public enum IsGrossLineType {
		tNO, tYES
	}

	public enum LineTypeType {
		ltDocument, ltRounding, ltVat
	}

	/**
	 * TaxAdjustType and IsGrossLineType share the constants tNO and tYES but are distinct types,
	 * so a value of one cannot be assigned to a field of the other.
	 */
	public enum TaxAdjustType {
		tNO, tYES
	}
}

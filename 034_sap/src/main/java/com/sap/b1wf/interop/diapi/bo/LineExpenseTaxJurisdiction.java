/*
 * Holds one tax-jurisdiction entry for a line expense, which XStream maps to a
 * LineExpenseTaxJurisdiction element and which is listed in LineExpenseTaxJurisdictions. It
 * carries the jurisdiction code and type, three tax amounts, the rate, and the DocEntry,
 * LineNumber and RowSequence keys. Its fields and aliases are the same as those of
 * LineTaxJurisdiction, under a different element name. Setters register the alias through the
 * inherited registerChangedField before assigning, and user fields come from the inherited
 * LazyGetFields rather than from a field of this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LineExpenseTaxJurisdiction")
public class LineExpenseTaxJurisdiction extends DIData {
	/**
	 * Returns whatever the inherited LazyGetFields yields; no field here stores it, so what
	 * repeated calls return depends on that method.
	 */
	public UserFields getUserFields() {
		return this.LazyGetFields();
	}
	@XStreamAlias("JurisdictionCode")
	private String JurisdictionCodeField;
	@XStreamAlias("JurisdictionType")
	private long JurisdictionTypeField;
	@XStreamAlias("TaxAmount")
	private double TaxAmountField;
	/**
	 * TaxAmount, TaxAmountSC and TaxAmountFC are independent doubles, and nothing here keeps them
	 * consistent with each other or with TaxRate.
	 */
	@XStreamAlias("TaxAmountSC")
	private double TaxAmountSCField;
	@XStreamAlias("TaxAmountFC")
	private double TaxAmountFCField;
	@XStreamAlias("TaxRate")
	private double TaxRateField;
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	@XStreamAlias("LineNumber")
	private long LineNumberField;
	@XStreamAlias("RowSequence")
	private long RowSequenceField;

	public String getJurisdictionCode() {
		return JurisdictionCodeField;
	}
	public void setJurisdictionCode(String value) {
		registerChangedField("JurisdictionCode");
		JurisdictionCodeField = value;
	}
	public long getJurisdictionType() {
		return JurisdictionTypeField;
	}
	public void setJurisdictionType(long value) {
		registerChangedField("JurisdictionType");
		JurisdictionTypeField = value;
	}
	public double getTaxAmount() {
		return TaxAmountField;
	}
	public void setTaxAmount(double value) {
		registerChangedField("TaxAmount");
		TaxAmountField = value;
	}
	public double getTaxAmountSC() {
		return TaxAmountSCField;
	}
	public void setTaxAmountSC(double value) {
		registerChangedField("TaxAmountSC");
		TaxAmountSCField = value;
	}
	public double getTaxAmountFC() {
		return TaxAmountFCField;
	}
	public void setTaxAmountFC(double value) {
		registerChangedField("TaxAmountFC");
		TaxAmountFCField = value;
	}
	public double getTaxRate() {
		return TaxRateField;
	}
	public void setTaxRate(double value) {
		registerChangedField("TaxRate");
		TaxRateField = value;
	}
	public long getDocEntry() {
		return DocEntryField;
	}
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		DocEntryField = value;
	}
	public long getLineNumber() {
		return LineNumberField;
	}
	public void setLineNumber(long value) {
		registerChangedField("LineNumber");
		LineNumberField = value;
	}
	public long getRowSequence() {
		return RowSequenceField;
	}
	public void setRowSequence(long value) {
		registerChangedField("RowSequence");
		RowSequenceField = value;
	}
}

/*
 * Holds one tax-jurisdiction entry of a document line, which XStream maps to a LineTaxJurisdiction
 * element and which is listed in LineTaxJurisdictions. Its fields and aliases match
 * LineExpenseTaxJurisdiction one for one, but the two are separate types, so a value must be
 * copied field by field to move between them. Each setter passes its alias to the inherited
 * registerChangedField and then assigns. User fields are obtained from the inherited
 * LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LineTaxJurisdiction")
public class LineTaxJurisdiction extends DIData {
	/**
	 * Delegates to the inherited LazyGetFields and returns its result unchanged; this class keeps
	 * no UserFields of its own.
	 */
	public UserFields getUserFields() {
		return this.LazyGetFields();
	}
	@XStreamAlias("JurisdictionCode")
	private String JurisdictionCodeField;
	/**
	 * The jurisdiction type is a raw long, not an enum, so any number is accepted.
	 */
	@XStreamAlias("JurisdictionType")
	private long JurisdictionTypeField;
	@XStreamAlias("TaxAmount")
	private double TaxAmountField;
	@XStreamAlias("TaxAmountSC")
	private double TaxAmountSCField;
	@XStreamAlias("TaxAmountFC")
	private double TaxAmountFCField;
	@XStreamAlias("TaxRate")
	private double TaxRateField;
	/**
	 * DocEntry, LineNumber and RowSequence are stored as given, and nothing here checks that they
	 * point at an existing line.
	 */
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

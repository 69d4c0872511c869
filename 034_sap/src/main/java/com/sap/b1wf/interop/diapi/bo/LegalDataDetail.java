/*
 * Holds one detail line of legal data, which XStream maps to a LegalDataDetail element and gathers
 * in LegalDataDetailCollection under LegalData. Each setter registers the field's alias with the
 * inherited registerChangedField before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LegalDataDetail")
public class LegalDataDetail extends DIData {
	/**
	 * XStream writes these constants by name, so these three names are the only LineType values
	 * that can be read back without failing.
	 */
	public enum LineTypeType {
		ldlt_DocumentTotal,
		ldlt_TaxPerLine,
		ldlt_TotalTax,
	}
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	/**
	 * The line sequence is stored as given, and nothing here checks that it is unique within a
	 * DocEntry.
	 */
	@XStreamAlias("LineSequence")
	private long LineSequenceField;
	@XStreamAlias("LineType")
	private LineTypeType LineTypeField;
	@XStreamAlias("TaxCode")
	private String TaxCodeField;
	/**
	 * Tax rate and amount are doubles, so sums of amounts can carry binary rounding error.
	 */
	@XStreamAlias("TaxRate")
	private double TaxRateField;
	@XStreamAlias("Amount")
	private double AmountField;

	public long getDocEntry() {
		return DocEntryField;
	}
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		DocEntryField = value;
	}
	public long getLineSequence() {
		return LineSequenceField;
	}
	public void setLineSequence(long value) {
		registerChangedField("LineSequence");
		LineSequenceField = value;
	}
	public LineTypeType getLineType() {
		return LineTypeField;
	}
	public void setLineType(LineTypeType value) {
		registerChangedField("LineType");
		LineTypeField = value;
	}
	public String getTaxCode() {
		return TaxCodeField;
	}
	public void setTaxCode(String value) {
		registerChangedField("TaxCode");
		TaxCodeField = value;
	}
	public double getTaxRate() {
		return TaxRateField;
	}
	public void setTaxRate(double value) {
		registerChangedField("TaxRate");
		TaxRateField = value;
	}
	public double getAmount() {
		return AmountField;
	}
	public void setAmount(double value) {
		registerChangedField("Amount");
		AmountField = value;
	}
}

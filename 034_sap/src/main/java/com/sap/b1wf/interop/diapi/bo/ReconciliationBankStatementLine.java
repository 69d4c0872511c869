/*
 * Holds one bank statement line as XStream-mapped fields: account code, sequence, date, reference,
 * amount and details. Each setter reports its alias to registerChangedField before it stores the
 * value. Numbers default to 0 and Strings to null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReconciliationBankStatementLine")
public class ReconciliationBankStatementLine extends DIData {
	
	@XStreamAlias("BankStatementAccountCode")
	private String BankStatementAccountCodeField;
	
	public String getBankStatementAccountCode() {
		return BankStatementAccountCodeField;
	}
	
	public void setBankStatementAccountCode(String value) {
		registerChangedField("BankStatementAccountCode");
		BankStatementAccountCodeField = value;
	}
	
	@XStreamAlias("Sequence")
	private long SequenceField;
	
	public long getSequence() {
		return SequenceField;
	}
	
	public void setSequence(long value) {
		registerChangedField("Sequence");
		SequenceField = value;
	}
	
	/**
	 * The date is kept as a String with no parsing or format check.
	 */
	@XStreamAlias("Date")
	private String DateField;
	
	public String getDate() {
		return DateField;
	}
	
	public void setDate(String value) {
		registerChangedField("Date");
		DateField = value;
	}
	
	@XStreamAlias("Ref1")
	private String Ref1Field;
	
	public String getRef1() {
		return Ref1Field;
	}
	
	public void setRef1(String value) {
		registerChangedField("Ref1");
		Ref1Field = value;
	}
	
	/**
	 * Amount is a double stored without rounding or a sign check, so passing 0.1 + 0.2 stores
	 * 0.30000000000000004.
	 */
	@XStreamAlias("Amount")
	private double AmountField;
	
	public double getAmount() {
		return AmountField;
	}
	
	public void setAmount(double value) {
		registerChangedField("Amount");
		AmountField = value;
	}
	
	@XStreamAlias("Details")
	private String DetailsField;
	
	public String getDetails() {
		return DetailsField;
	}
	
	public void setDetails(String value) {
		registerChangedField("Details");
		DetailsField = value;
	}
}

/*
 * Holds one journal entry line as XStream-mapped fields: transaction and line numbers, posting and
 * due dates, three references, debit and credit amounts, and details. Each setter reports its
 * alias to registerChangedField before it stores the value, so the object records which fields a
 * caller set. Getters only read.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReconciliationJournalEntryLine")
public class ReconciliationJournalEntryLine extends DIData {
	
	@XStreamAlias("TransactionNumber")
	private long TransactionNumberField;
	
	public long getTransactionNumber() {
		return TransactionNumberField;
	}
	
	public void setTransactionNumber(long value) {
		registerChangedField("TransactionNumber");
		TransactionNumberField = value;
	}
	
	@XStreamAlias("LineNumber")
	private long LineNumberField;
	
	public long getLineNumber() {
		return LineNumberField;
	}
	
	public void setLineNumber(long value) {
		registerChangedField("LineNumber");
		LineNumberField = value;
	}
	
	/**
	 * Both dates are Strings kept as given, with no parsing and no check that DueDate follows
	 * PostingDate.
	 */
	@XStreamAlias("PostingDate")
	private String PostingDateField;
	
	public String getPostingDate() {
		return PostingDateField;
	}
	
	public void setPostingDate(String value) {
		registerChangedField("PostingDate");
		PostingDateField = value;
	}
	
	@XStreamAlias("DueDate")
	private String DueDateField;
	
	public String getDueDate() {
		return DueDateField;
	}
	
	public void setDueDate(String value) {
		registerChangedField("DueDate");
		DueDateField = value;
	}
	
	/**
	 * Ref1, Ref2 and Ref3 are independent Strings, each reported under its own name.
	 */
	@XStreamAlias("Ref1")
	private String Ref1Field;
	
	public String getRef1() {
		return Ref1Field;
	}
	
	public void setRef1(String value) {
		registerChangedField("Ref1");
		Ref1Field = value;
	}
	
	@XStreamAlias("Ref2")
	private String Ref2Field;
	
	public String getRef2() {
		return Ref2Field;
	}
	
	public void setRef2(String value) {
		registerChangedField("Ref2");
		Ref2Field = value;
	}
	
	@XStreamAlias("Ref3")
	private String Ref3Field;
	
	public String getRef3() {
		return Ref3Field;
	}
	
	public void setRef3(String value) {
		registerChangedField("Ref3");
		Ref3Field = value;
	}
	
	/**
	 * Debit and credit are separate doubles, and nothing here keeps either of them at 0; for
	 * example, setting debit to 100.0 and credit to 40.0 leaves both stored.
	 */
	@XStreamAlias("DebitAmount")
	private double DebitAmountField;
	
	public double getDebitAmount() {
		return DebitAmountField;
	}
	
	public void setDebitAmount(double value) {
		registerChangedField("DebitAmount");
		DebitAmountField = value;
	}
	
	@XStreamAlias("CreditAmount")
	private double CreditAmountField;
	
	public double getCreditAmount() {
		return CreditAmountField;
	}
	
	public void setCreditAmount(double value) {
		registerChangedField("CreditAmount");
		CreditAmountField = value;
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

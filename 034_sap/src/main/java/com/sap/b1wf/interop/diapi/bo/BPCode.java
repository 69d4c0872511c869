/*
 * Holds one code with a due date, debit and credit amounts in plain, system and foreign variants,
 * and a foreign currency code, each mapped by XStream to XML by its alias. Each setter registers
 * its element name with registerChangedField before storing. There is no user-fields accessor.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BPCode")
public class BPCode extends DIData {

	
	@XStreamAlias("Code")
	private String CodeField;
	
	/**
	 * Kept as a String; no date parsing or format check happens here.
	 */
	@XStreamAlias("DueDate")
	private String DueDateField;
	
	/**
	 * Amounts are primitive doubles, so unset ones read 0.0, and binary floating point cannot hold
	 * values such as 0.1 exactly, so exact decimal amounts may not survive arithmetic on them.
	 */
	@XStreamAlias("Debit")
	private double DebitField;
	
	@XStreamAlias("Credit")
	private double CreditField;
	
	@XStreamAlias("SystemDebit")
	private double SystemDebitField;
	
	@XStreamAlias("SystemCredit")
	private double SystemCreditField;
	
	@XStreamAlias("ForeignDebit")
	private double ForeignDebitField;
	
	@XStreamAlias("ForeignCredit")
	private double ForeignCreditField;
	
	@XStreamAlias("ForeignCurrency")
	private String ForeignCurrencyField;
	
			
	
	
	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
	
			
	
	
	public String getDueDate() {
		return DueDateField;
	}

	public void setDueDate(String value) {
		registerChangedField("DueDate");
		DueDateField = value;
	}
	
			
	
	
	public double getDebit() {
		return DebitField;
	}

	/**
	 * The value is stored as given, so negative amounts are accepted, and no check ties Debit to
	 * Credit or to the system and foreign amounts.
	 */
	public void setDebit(double value) {
		registerChangedField("Debit");
		DebitField = value;
	}
	
			
	
	
	public double getCredit() {
		return CreditField;
	}

	public void setCredit(double value) {
		registerChangedField("Credit");
		CreditField = value;
	}
	
			
	
	
	public double getSystemDebit() {
		return SystemDebitField;
	}

	public void setSystemDebit(double value) {
		registerChangedField("SystemDebit");
		SystemDebitField = value;
	}
	
			
	
	
	public double getSystemCredit() {
		return SystemCreditField;
	}

	public void setSystemCredit(double value) {
		registerChangedField("SystemCredit");
		SystemCreditField = value;
	}
	
			
	
	
	public double getForeignDebit() {
		return ForeignDebitField;
	}

	public void setForeignDebit(double value) {
		registerChangedField("ForeignDebit");
		ForeignDebitField = value;
	}
	
			
	
	
	public double getForeignCredit() {
		return ForeignCreditField;
	}

	public void setForeignCredit(double value) {
		registerChangedField("ForeignCredit");
		ForeignCreditField = value;
	}
	
			
	
	
	public String getForeignCurrency() {
		return ForeignCurrencyField;
	}

	public void setForeignCurrency(String value) {
		registerChangedField("ForeignCurrency");
		ForeignCurrencyField = value;
	}
	
			
	
	
	

}

/*
 * Holds an account record keyed by Code as a DIData object that XStream maps to GLAccount. It
 * stores a due date, debit and credit amounts in plain, system and foreign forms, and a foreign
 * currency code. Setters pass the alias string to registerChangedField before assigning, and
 * getters only read. Each debit and credit pair is kept as two separate doubles, with no balancing
 * or sign rule applied here.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("GLAccount")
public class GLAccount extends DIData {
	@XStreamAlias("Code")
	private String CodeField;
	public String getCode() {
		return CodeField;
	}
	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
	
	/**
	 * The due date stays a plain string and is never parsed or validated.
	 */
	@XStreamAlias("DueDate")
	private String DueDateField;
	public String getDueDate() {
		return DueDateField;
	}
	public void setDueDate(String value) {
		registerChangedField("DueDate");
		DueDateField = value;
	}
	
	@XStreamAlias("Debit")
	private double DebitField;
	public double getDebit() {
		return DebitField;
	}
	public void setDebit(double value) {
		registerChangedField("Debit");
		DebitField = value;
	}
	
	@XStreamAlias("Credit")
	private double CreditField;
	public double getCredit() {
		return CreditField;
	}
	public void setCredit(double value) {
		registerChangedField("Credit");
		CreditField = value;
	}
	
	@XStreamAlias("SystemDebit")
	private double SystemDebitField;
	public double getSystemDebit() {
		return SystemDebitField;
	}
	public void setSystemDebit(double value) {
		registerChangedField("SystemDebit");
		SystemDebitField = value;
	}
	
	@XStreamAlias("SystemCredit")
	private double SystemCreditField;
	public double getSystemCredit() {
		return SystemCreditField;
	}
	public void setSystemCredit(double value) {
		registerChangedField("SystemCredit");
		SystemCreditField = value;
	}
	
	/**
	 * The foreign amounts carry no currency of their own; ForeignCurrency below is the only
	 * currency field. Nothing here checks that it is set when these amounts are non-zero.
	 */
	@XStreamAlias("ForeignDebit")
	private double ForeignDebitField;
	public double getForeignDebit() {
		return ForeignDebitField;
	}
	public void setForeignDebit(double value) {
		registerChangedField("ForeignDebit");
		ForeignDebitField = value;
	}
	
	@XStreamAlias("ForeignCredit")
	private double ForeignCreditField;
	public double getForeignCredit() {
		return ForeignCreditField;
	}
	public void setForeignCredit(double value) {
		registerChangedField("ForeignCredit");
		ForeignCreditField = value;
	}
	
	@XStreamAlias("ForeignCurrency")
	private String ForeignCurrencyField;
	public String getForeignCurrency() {
		return ForeignCurrencyField;
	}
	public void setForeignCurrency(String value) {
		registerChangedField("ForeignCurrency");
		ForeignCurrencyField = value;
	}
}

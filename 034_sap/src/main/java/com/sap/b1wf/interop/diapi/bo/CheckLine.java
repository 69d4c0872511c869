/*
 * Holds one check as an XStream-mapped DIData: key and number as longs, bank details, customer,
 * date and currency as strings, the amount as a double, and two enums for deposit and transfer
 * state. Every setter passes its alias name to registerChangedField before storing. No value is
 * checked, parsed or tied to another.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CheckLine")
public class CheckLine extends DIData  {

	/**
	 * Constants are used as they stand; an unset Deposited reads null rather than dtNo.
	 */
	public enum DepositedType {
		dtNo, dcAsCash, dtAsPostdated
	}

	public enum TransferredType {
		tNO, tYES
	}

	/**
	 * CheckKey and CheckNumber are separate longs; both read 0 until set, and nothing keeps them
	 * distinct or unique.
	 */
	@XStreamAlias("CheckKey")
	private long CheckKeyField;

	public long getCheckKey() {
		return CheckKeyField;
	}

	public void setCheckKey(long value) {
		registerChangedField("CheckKey");
		CheckKeyField = value;
	}

	/**
	 * Here CheckNumber is a long, while in CashFlowAssignment it is a String, so values move
	 * between the two only by conversion.
	 */
	@XStreamAlias("CheckNumber")
	private long CheckNumberField;

	public long getCheckNumber() {
		return CheckNumberField;
	}

	public void setCheckNumber(long value) {
		registerChangedField("CheckNumber");
		CheckNumberField = value;
	}

	@XStreamAlias("Bank")
	private String BankField;

	public String getBank() {
		return BankField;
	}

	public void setBank(String value) {
		registerChangedField("Bank");
		BankField = value;
	}

	@XStreamAlias("Branch")
	private String BranchField;

	public String getBranch() {
		return BranchField;
	}

	public void setBranch(String value) {
		registerChangedField("Branch");
		BranchField = value;
	}

	@XStreamAlias("CashCheck")
	private String CashCheckField;

	public String getCashCheck() {
		return CashCheckField;
	}

	public void setCashCheck(String value) {
		registerChangedField("CashCheck");
		CashCheckField = value;
	}

	/**
	 * The check date is stored as the given text, with no format check.
	 */
	@XStreamAlias("CheckDate")
	private String CheckDateField;

	public String getCheckDate() {
		return CheckDateField;
	}

	public void setCheckDate(String value) {
		registerChangedField("CheckDate");
		CheckDateField = value;
	}

	@XStreamAlias("Customer")
	private String CustomerField;

	public String getCustomer() {
		return CustomerField;
	}

	public void setCustomer(String value) {
		registerChangedField("Customer");
		CustomerField = value;
	}

	/**
	 * Amount is a double with no currency attached; CheckCurrency is a separate field that must be
	 * set on its own.
	 */
	@XStreamAlias("CheckAmount")
	private double CheckAmountField;

	public double getCheckAmount() {
		return CheckAmountField;
	}

	public void setCheckAmount(double value) {
		registerChangedField("CheckAmount");
		CheckAmountField = value;
	}

	@XStreamAlias("Deposited")
	private DepositedType DepositedField;

	public DepositedType getDeposited() {
		return DepositedField;
	}

	/**
	 * Registers Deposited even for null or an unchanged value, as every setter here does.
	 */
	public void setDeposited(DepositedType value) {
		registerChangedField("Deposited");
		DepositedField = value;
	}

	@XStreamAlias("Transferred")
	private TransferredType TransferredField;

	public TransferredType getTransferred() {
		return TransferredField;
	}

	public void setTransferred(TransferredType value) {
		registerChangedField("Transferred");
		TransferredField = value;
	}

	@XStreamAlias("AccountNumber")
	private String AccountNumberField;

	public String getAccountNumber() {
		return AccountNumberField;
	}

	public void setAccountNumber(String value) {
		registerChangedField("AccountNumber");
		AccountNumberField = value;
	}

	@XStreamAlias("CheckCurrency")
	private String CheckCurrencyField;

	public String getCheckCurrency() {
		return CheckCurrencyField;
	}

	public void setCheckCurrency(String value) {
		registerChangedField("CheckCurrency");
		CheckCurrencyField = value;
	}

}

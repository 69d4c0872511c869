/*
 * Represents one BOE line: key, number, due date, bank, branch, account number, amount, status and
 * a transferred flag, all mapped to XML through XStream aliases. Each setter hands its alias name
 * to the inherited registerChangedField before assigning the value. BOELineParams carries only
 * BOEKey.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOELine")
public class BOELine extends DIData
{
	/**
	 * A primitive long, so it is 0 until set or deserialized.
	 */
	@XStreamAlias("BOEKey")
	private long BOEKeyField;
	@XStreamAlias("BOENumber")
	private long BOENumberField;
	/**
	 * Kept as a raw String; no date parsing or format check happens here.
	 */
	@XStreamAlias("DueDate")
	private String DueDateField;
	@XStreamAlias("Bank")
	private String BankField;
	@XStreamAlias("Branch")
	private String BranchField;
	@XStreamAlias("AccountNumber")
	private String AccountNumberField;
	/**
	 * A double, so fractional amounts are subject to binary floating-point rounding. It defaults
	 * to 0.0 when unset.
	 */
	@XStreamAlias("Amount")
	private double AmountField;
	@XStreamAlias("BOEStatus")
	private BOEStatusType BOEStatusField;
	@XStreamAlias("Transferred")
	private TransferredType TransferredField;

	public long getBOEKey()
	{
		return (BOEKeyField);
	}
	public void setBOEKey(long value)
	{
		registerChangedField("BOEKey");
		this.BOEKeyField = value;
	}


	public long getBOENumber()
	{
		return (BOENumberField);
	}
	public void setBOENumber(long value)
	{
		registerChangedField("BOENumber");
		this.BOENumberField = value;
	}


	public String getDueDate()
	{
		return (DueDateField);
	}
	public void setDueDate(String value)
	{
		registerChangedField("DueDate");
		this.DueDateField = value;
	}


	public String getBank()
	{
		return (BankField);
	}
	public void setBank(String value)
	{
		registerChangedField("Bank");
		this.BankField = value;
	}


	public String getBranch()
	{
		return (BranchField);
	}
	public void setBranch(String value)
	{
		registerChangedField("Branch");
		this.BranchField = value;
	}


	public String getAccountNumber()
	{
		return (AccountNumberField);
	}
	public void setAccountNumber(String value)
	{
		registerChangedField("AccountNumber");
		this.AccountNumberField = value;
	}


	public double getAmount()
	{
		return (AmountField);
	}
	public void setAmount(double value)
	{
		registerChangedField("Amount");
		this.AmountField = value;
	}


	public BOEStatusType getBOEStatus()
	{
		return (BOEStatusField);
	}
	public void setBOEStatus(BOEStatusType value)
	{
		registerChangedField("BOEStatus");
		this.BOEStatusField = value;
	}


	public TransferredType getTransferred()
	{
		return (TransferredField);
	}
	public void setTransferred(TransferredType value)
	{
		registerChangedField("Transferred");
		this.TransferredField = value;
	}

	/**
	 * Constants are read and written by name. Adding one is harmless to existing XML, but renaming
	 * one breaks it.
	 */
	public enum BOEStatusType {
		boes_Created,boes_Sent,boes_Deposited,boes_Paid,boes_Cancelled,boes_Closed,boes_Failed, };
	/**
	 * Null until set, like BOEStatus.
	 */
	public enum TransferredType {
		tNO,tYES, };
}

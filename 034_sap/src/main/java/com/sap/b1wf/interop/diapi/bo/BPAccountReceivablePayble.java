/*
 * Links a business partner code to an account code under one of the AccountTypeType categories, as
 * XStream-mapped data. Each setter passes its alias name to the inherited registerChangedField
 * before storing the value. The alias keeps the class name's spelling, so XML must use it exactly.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BPAccountReceivablePayble")
public class BPAccountReceivablePayble extends DIData
{
	@XStreamAlias("AccountType")
	private AccountTypeType AccountTypeField;
	@XStreamAlias("AccountCode")
	private String AccountCodeField;
	@XStreamAlias("BPCode")
	private String BPCodeField;

	public AccountTypeType getAccountType()
	{
		return (AccountTypeField);
	}
	public void setAccountType(AccountTypeType value)
	{
		registerChangedField("AccountType");
		this.AccountTypeField = value;
	}


	public String getAccountCode()
	{
		return (AccountCodeField);
	}
	public void setAccountCode(String value)
	{
		registerChangedField("AccountCode");
		this.AccountCodeField = value;
	}


	public String getBPCode()
	{
		return (BPCodeField);
	}
	public void setBPCode(String value)
	{
		registerChangedField("BPCode");
		this.BPCodeField = value;
	}

	/**
	 * Serialized by constant name, so any rename, such as bpat_Receivable, breaks matching with
	 * existing XML.
	 */
	public enum AccountTypeType {
		bpat_General,bpat_DownPayment,bpat_AssetsAccount,bpat_Receivable,bpat_Payable,bpat_OnCollection,bpat_Presentation,bpat_AssetsPayable,bpat_Discounted,bpat_Unpaid,bpat_OpenDebts,bpat_Domestic,bpat_Foreign, };
}

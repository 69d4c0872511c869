/*
 * Holds the deposit settings of a bill-of-exchange transaction: the deposit norm, the posting
 * type, and the bank country, account, deposit account and branch. Setters register the element
 * name with the inherited change tracking before storing the value, and user fields are reached
 * through getUserFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BillOfExchangeTransDeposit")
public class BillOfExchangeTransDeposit extends DIData
{

	public UserFields getUserFields() {

		return LazyGetFields();
	}

	@XStreamAlias("DepositNorm")
	private String DepositNormField;

	public String getDepositNorm()
	{
		return this.DepositNormField;
	}

	public void setDepositNorm(String value)
	{
		this.registerChangedField("DepositNorm");
		this.DepositNormField = value;
	}

	/**
	 * Null until assigned; unlike the string fields, it can hold only one of the two
	 * PostingTypeType constants.
	 */
	@XStreamAlias("PostingType")
	private PostingTypeType PostingTypeField;

	public PostingTypeType getPostingType()
	{
		return this.PostingTypeField;
	}

	public void setPostingType(PostingTypeType value)
	{
		this.registerChangedField("PostingType");
		this.PostingTypeField = value;
	}

	@XStreamAlias("BankCountry")
	private String BankCountryField;

	public String getBankCountry()
	{
		return this.BankCountryField;
	}

	public void setBankCountry(String value)
	{
		this.registerChangedField("BankCountry");
		this.BankCountryField = value;
	}

	/**
	 * BankAccount and BankDepositAccount are distinct strings; nothing here requires them to be
	 * equal or different.
	 */
	@XStreamAlias("BankAccount")
	private String BankAccountField;

	public String getBankAccount()
	{
		return this.BankAccountField;
	}

	public void setBankAccount(String value)
	{
		this.registerChangedField("BankAccount");
		this.BankAccountField = value;
	}

	@XStreamAlias("BankDepositAccount")
	private String BankDepositAccountField;

	public String getBankDepositAccount()
	{
		return this.BankDepositAccountField;
	}

	public void setBankDepositAccount(String value)
	{
		this.registerChangedField("BankDepositAccount");
		this.BankDepositAccountField = value;
	}

	@XStreamAlias("BankBranch")
	private String BankBranchField;

	public String getBankBranch()
	{
		return this.BankBranchField;
	}

	public void setBankBranch(String value)
	{
		this.registerChangedField("BankBranch");
		this.BankBranchField = value;
	}
	
	/**
	 * XStream reads and writes these constants by name, so renaming one changes the XML format.
	 */
	public enum PostingTypeType {

		dpt_Collection,

		dpt_Discounted,
	}
}

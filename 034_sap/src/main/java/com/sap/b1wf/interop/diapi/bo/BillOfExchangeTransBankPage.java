/*
 * Describes one bank-page entry of a bill-of-exchange transaction: an account code and a sequence
 * number, each assigned through a setter that first registers the element name as changed, plus
 * user fields reached through the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BillOfExchangeTransBankPage")
public class BillOfExchangeTransBankPage extends DIData
{

	public UserFields getUserFields() {

		return LazyGetFields();
	}

	@XStreamAlias("AccountCode")
	private String AccountCodeField;

	public String getAccountCode()
	{
		return this.AccountCodeField;
	}

	public void setAccountCode(String value)
	{
		this.registerChangedField("AccountCode");
		this.AccountCodeField = value;
	}

	@XStreamAlias("Sequence")
	private long SequenceField;

	public long getSequence()
	{
		return this.SequenceField;
	}

	public void setSequence(long value)
	{
		this.registerChangedField("Sequence");
		this.SequenceField = value;
	}
}

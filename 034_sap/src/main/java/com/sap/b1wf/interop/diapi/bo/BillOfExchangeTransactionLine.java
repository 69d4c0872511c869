/*
 * Describes one bill of exchange inside a transaction by its number, direction and due date,
 * records each assignment through the inherited changed-field registration, and exposes user
 * fields through LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BillOfExchangeTransactionLine")
public class BillOfExchangeTransactionLine extends DIData {

	public UserFields getUserFields() {

		return LazyGetFields();
	}

	@XStreamAlias("BillOfExchangeNo")
	private long BillOfExchangeNoField;

	public long getBillOfExchangeNo() {
		return this.BillOfExchangeNoField;
	}

	public void setBillOfExchangeNo(long value) {
		this.registerChangedField("BillOfExchangeNo");
		this.BillOfExchangeNoField = value;
	}

	/**
	 * Null until assigned; XStream writes the constant name, so renaming bobt_Incoming or
	 * bobt_Outgoing changes the XML.
	 */
	@XStreamAlias("BillOfExchangeType")
	private BillOfExchangeTypeType BillOfExchangeTypeField;

	public BillOfExchangeTypeType getBillOfExchangeType() {
		return this.BillOfExchangeTypeField;
	}

	public void setBillOfExchangeType(BillOfExchangeTypeType value) {
		this.registerChangedField("BillOfExchangeType");
		this.BillOfExchangeTypeField = value;
	}

	/**
	 * Kept as a string, as in the full BillOfExchange record, and never parsed.
	 */
	@XStreamAlias("BillOfExchangeDueDate")
	private String BillOfExchangeDueDateField;

	public String getBillOfExchangeDueDate() {
		return this.BillOfExchangeDueDateField;
	}

	public void setBillOfExchangeDueDate(String value) {
		this.registerChangedField("BillOfExchangeDueDate");
		this.BillOfExchangeDueDateField = value;
	}

	public enum BillOfExchangeTypeType {

		bobt_Incoming,

		bobt_Outgoing,
	}
}

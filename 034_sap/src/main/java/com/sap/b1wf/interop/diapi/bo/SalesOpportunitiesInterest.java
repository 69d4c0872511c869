/*
 * Holds one interest row of a sales opportunity, mapped to XML through XStream aliases. Each
 * setter registers the field's alias via registerChangedField before storing the value, and user
 * fields come from the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitiesInterest")
public class SalesOpportunitiesInterest extends DIData
{
	@XStreamAlias("RowNo")
	private long RowNoField;
	@XStreamAlias("SequenceNo")
	private long SequenceNoField;
	@XStreamAlias("PrimaryInterest")
	private PrimaryInterestType PrimaryInterestField;
	@XStreamAlias("InterestId")
	private long InterestIdField;

	/**
	 * Constants are serialized by name, so tNO and tYES must keep their exact spelling for stored
	 * XML to read back.
	 */
	public enum PrimaryInterestType
	{
		tNO, tYES;
	}
	public UserFields getUserFields()
	{
		return LazyGetFields();
	}

	public long getRowNo()
	{
		return RowNoField;
	}

	public void setRowNo(long value)
	{
		registerChangedField("RowNo");

		RowNoField = value;
	}

	public long getSequenceNo()
	{
		return SequenceNoField;
	}

	public void setSequenceNo(long value)
	{
		registerChangedField("SequenceNo");

		SequenceNoField = value;
	}

	public PrimaryInterestType getPrimaryInterest()
	{
		return PrimaryInterestField;
	}

	public void setPrimaryInterest(PrimaryInterestType value)
	{
		registerChangedField("PrimaryInterest");

		PrimaryInterestField = value;
	}

	public long getInterestId()
	{
		return InterestIdField;
	}

	/**
	 * InterestId is stored as given, with no check that it matches any other record.
	 */
	public void setInterestId(long value)
	{
		registerChangedField("InterestId");

		InterestIdField = value;
	}
}

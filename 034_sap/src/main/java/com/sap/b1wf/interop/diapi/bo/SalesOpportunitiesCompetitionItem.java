/*
 * Holds one competition row of a sales opportunity as a DIData bean whose five fields XStream maps
 * to aliased XML elements. Getters read fields directly, and each setter registers the alias name
 * through the inherited registerChangedField before assigning. The class declares no getUserFields
 * of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitiesCompetitionItem")
public class SalesOpportunitiesCompetitionItem extends DIData
{
	@XStreamAlias("RowNo")
	private long RowNoField;
	@XStreamAlias("Competition")
	private long CompetitionField;
	@XStreamAlias("Details")
	private java.lang.String DetailsField;
	@XStreamAlias("SequenceNo")
	private long SequenceNoField;
	/**
	 * WonOrLost is free text; nothing here limits it to particular values.
	 */
	@XStreamAlias("WonOrLost")
	private java.lang.String WonOrLostField;


	public long getRowNo()
	{
		return RowNoField;
	}

	/**
	 * RowNo and SequenceNo are independent plain longs, and neither setter checks uniqueness or
	 * order against other items in the same list.
	 */
	public void setRowNo(long value)
	{
		registerChangedField("RowNo");

		RowNoField = value;
	}

	public long getCompetition()
	{
		return CompetitionField;
	}

	public void setCompetition(long value)
	{
		registerChangedField("Competition");

		CompetitionField = value;
	}

	public java.lang.String getDetails()
	{
		return DetailsField;
	}

	public void setDetails(java.lang.String value)
	{
		registerChangedField("Details");

		DetailsField = value;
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

	public java.lang.String getWonOrLost()
	{
		return WonOrLostField;
	}

	public void setWonOrLost(java.lang.String value)
	{
		registerChangedField("WonOrLost");

		WonOrLostField = value;
	}
}

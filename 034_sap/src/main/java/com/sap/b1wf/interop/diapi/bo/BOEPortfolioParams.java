/*
 * Carries PortfolioEntry, PortfolioID and PortfolioCode, a subset of BOEPortfolio without the
 * number or description, as XStream-mapped data. Each setter registers its alias name before
 * assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOEPortfolioParams")
public class BOEPortfolioParams extends DIData
{
	/**
	 * A long that is 0 until set.
	 */
	@XStreamAlias("PortfolioEntry")
	private long PortfolioEntryField;
	@XStreamAlias("PortfolioID")
	private String PortfolioIDField;
	@XStreamAlias("PortfolioCode")
	private String PortfolioCodeField;

	public long getPortfolioEntry()
	{
		return (PortfolioEntryField);
	}
	public void setPortfolioEntry(long value)
	{
		registerChangedField("PortfolioEntry");
		this.PortfolioEntryField = value;
	}


	public String getPortfolioID()
	{
		return (PortfolioIDField);
	}
	public void setPortfolioID(String value)
	{
		registerChangedField("PortfolioID");
		this.PortfolioIDField = value;
	}


	public String getPortfolioCode()
	{
		return (PortfolioCodeField);
	}
	public void setPortfolioCode(String value)
	{
		registerChangedField("PortfolioCode");
		this.PortfolioCodeField = value;
	}

}

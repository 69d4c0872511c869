/*
 * Holds a BOE portfolio's numeric entry plus its ID, code, number and description strings, mapped
 * to XML by XStream aliases. Each setter first reports its alias to the inherited
 * registerChangedField, then stores the value. BOEPortfolioParams carries only the entry, ID and
 * code.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOEPortfolio")
public class BOEPortfolio extends DIData
{
	/**
	 * The only numeric field, a long that reads 0 until assigned. The other fields are Strings and
	 * start as null.
	 */
	@XStreamAlias("PortfolioEntry")
	private long PortfolioEntryField;
	@XStreamAlias("PortfolioID")
	private String PortfolioIDField;
	@XStreamAlias("PortfolioCode")
	private String PortfolioCodeField;
	/**
	 * Held as a String, not a number, so values are kept exactly as given.
	 */
	@XStreamAlias("PortfolioNum")
	private String PortfolioNumField;
	@XStreamAlias("PortfolioDescription")
	private String PortfolioDescriptionField;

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


	public String getPortfolioNum()
	{
		return (PortfolioNumField);
	}
	public void setPortfolioNum(String value)
	{
		registerChangedField("PortfolioNum");
		this.PortfolioNumField = value;
	}


	public String getPortfolioDescription()
	{
		return (PortfolioDescriptionField);
	}
	public void setPortfolioDescription(String value)
	{
		registerChangedField("PortfolioDescription");
		this.PortfolioDescriptionField = value;
	}

}

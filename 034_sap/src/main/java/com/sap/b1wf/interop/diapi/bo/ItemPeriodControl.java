/*
 * Holds one period-control row made of a fiscal year and a depreciation area as strings, a
 * sub-period number, a status flag and a factor, mapped by XStream under the ItemPeriodControl
 * element. Each setter calls registerChangedField with the field's alias and then assigns, so the
 * inherited DIData state receives every changed name. Unset strings and the enum read back as
 * null, and the numbers as 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemPeriodControl")
public class ItemPeriodControl extends DIData
{
	
	/**
	 * FiscalYear is kept as text rather than a number, so no parsing or range check happens here.
	 */
	@XStreamAlias("FiscalYear")
	private java.lang.String FiscalYearField;
	
	@XStreamAlias("DepreciationArea")
	private java.lang.String DepreciationAreaField;
	
	@XStreamAlias("SubPeriod")
	private long SubPeriodField;
	
	@XStreamAlias("DepreciationStatus")
	private DepreciationStatusType DepreciationStatusField;
	
	@XStreamAlias("Factor")
	private double FactorField;
	
	public ItemPeriodControl()
	{
	}
public java.lang.String getFiscalYear()
{
			return FiscalYearField;
		}
	public void setFiscalYear(java.lang.String value)
	{
		registerChangedField("FiscalYear");
		FiscalYearField = value;
	}

public java.lang.String getDepreciationArea()
{
			return DepreciationAreaField;
		}
	public void setDepreciationArea(java.lang.String value)
	{
		registerChangedField("DepreciationArea");
		DepreciationAreaField = value;
	}

public long getSubPeriod()
{
			return SubPeriodField;
		}
	public void setSubPeriod(long value)
	{
		registerChangedField("SubPeriod");
		SubPeriodField = value;
	}

public DepreciationStatusType getDepreciationStatus()
{
			return DepreciationStatusField;
		}
	public void setDepreciationStatus(DepreciationStatusType value)
	{
		registerChangedField("DepreciationStatus");
		DepreciationStatusField = value;
	}

public double getFactor()
{
			return FactorField;
		}
	public void setFactor(double value)
	{
		registerChangedField("Factor");
		FactorField = value;
	}


		/**
		 * Written by constant name; its constants match the two-valued enums in
		 * ItemIntrastatExtension, but it is a distinct type.
		 */
		public enum DepreciationStatusType
		{
			tNO, 
			tYES 
		}
		
}

/*
 * Carries an item code and an income-nature string as an XStream-mapped bean; each setter calls
 * registerChangedField with the field's alias before storing the value, and both fields stay null
 * until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemLocalizationInfo")
public class ItemLocalizationInfo extends DIData
{
	
	@XStreamAlias("ItemCode")
	private java.lang.String ItemCodeField;
	
	@XStreamAlias("IncomeNature")
	private java.lang.String IncomeNatureField;
	
	public ItemLocalizationInfo()
	{
	}
public java.lang.String getItemCode()
{
			return ItemCodeField;
		}
	public void setItemCode(java.lang.String value)
	{
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}

public java.lang.String getIncomeNature()
{
			return IncomeNatureField;
		}
	public void setIncomeNature(java.lang.String value)
	{
		registerChangedField("IncomeNature");
		IncomeNatureField = value;
	}

}

/*
 * Has the same two fields and aliases as BusinessPartnerProperty but its own element name, and it
 * is the element type held by the BusinessPartnerPropertiesParams list; setters register their
 * names before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * DI API: Business Partner Property Parameters
 */
@XStreamAlias("BusinessPartnerPropertyParams")
public class BusinessPartnerPropertyParams extends DIData 
{ 

	@XStreamAlias("PropertyCode")
	private long PropertyCodeField;
	public long getPropertyCode()
	{
		return this.PropertyCodeField;
	}
	public void setPropertyCode(long value)
	{
		this.registerChangedField("PropertyCode");
		this.PropertyCodeField = value;
	}

	@XStreamAlias("PropertyName")
	private String PropertyNameField;
	public String getPropertyName()
	{
		return this.PropertyNameField;
	}
	/**
	 * PropertyName may be set to null, and the name is registered regardless.
	 */
	public void setPropertyName(String value)
	{
		this.registerChangedField("PropertyName");
		this.PropertyNameField = value;
	}

};

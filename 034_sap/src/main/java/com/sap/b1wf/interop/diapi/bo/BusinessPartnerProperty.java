/*
 * Pairs a numeric PropertyCode with a PropertyName string, which XStream writes under the
 * BusinessPartnerProperty element. Each setter registers its element name through
 * registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * DI API: Business Partner Property
 */
@XStreamAlias("BusinessPartnerProperty")
public class BusinessPartnerProperty extends DIData 
{ 

	@XStreamAlias("PropertyCode")
	private long PropertyCodeField;
	public long getPropertyCode()
	{
		return this.PropertyCodeField;
	}
	/**
	 * PropertyCode is a long that defaults to 0, so an unset code reads back as 0.
	 */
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
	public void setPropertyName(String value)
	{
		this.registerChangedField("PropertyName");
		this.PropertyNameField = value;
	}

};

/*
 * Carries one CardCode string under the BusinessPartnerParams element; the setter registers
 * CardCode through registerChangedField before storing, so even assigning null is recorded.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * DI API: Business Partner parameters
 */
@XStreamAlias("BusinessPartnerParams")
public class BusinessPartnerParams extends DIData 
{ 

	@XStreamAlias("CardCode")
	private String CardCodeField;
	public String getCardCode()
	{
		return this.CardCodeField;
	}
	public void setCardCode(String value)
	{
		this.registerChangedField("CardCode");
		this.CardCodeField = value;
	}

};

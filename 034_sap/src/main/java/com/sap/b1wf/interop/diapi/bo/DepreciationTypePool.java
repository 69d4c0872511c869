/*
 * Holds a depreciation type pool's Code and Description for XStream XML mapping. Each setter calls
 * the inherited registerChangedField with the field's alias and then assigns; getters return the
 * fields unchanged, null if unset.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepreciationTypePool")
public class DepreciationTypePool extends DIData
{
    @XStreamAlias("Code")
	private String CodeField;

	public String getCode()
	{
		return this.CodeField;
	}

	public void setCode(String value)
	{
		registerChangedField("Code");
		this.CodeField = value;
	}


    @XStreamAlias("Description")
	private String DescriptionField;

	public String getDescription()
	{
		return this.DescriptionField;
	}

	public void setDescription(String value)
	{
		registerChangedField("Description");
		this.DescriptionField = value;
	}

}

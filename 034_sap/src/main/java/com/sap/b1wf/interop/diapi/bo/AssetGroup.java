/*
 * Holds an asset group's code and description as an XStream-mapped data object. Each setter passes
 * its XML alias to the inherited registerChangedField and only then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AssetGroup")
public class AssetGroup extends DIData
{
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("Description")
	private String DescriptionField;

	public String getCode()
	{
		return (CodeField);
	}
	public void setCode(String value)
	{
		// The name passed here must match the field's alias. The call happens even when the new
		// value equals the old one.
		registerChangedField("Code");
		this.CodeField = value;
	}


	public String getDescription()
	{
		return (DescriptionField);
	}
	public void setDescription(String value)
	{
		registerChangedField("Description");
		this.DescriptionField = value;
	}

}

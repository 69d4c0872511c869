/*
 * Carries the same Code and Description pair as AssetGroup as XStream-mapped data. Each setter
 * hands its alias name to the inherited registerChangedField before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AssetGroupParams")
public class AssetGroupParams extends DIData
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
		// Keep this string equal to the field's XStreamAlias so both name the same element.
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

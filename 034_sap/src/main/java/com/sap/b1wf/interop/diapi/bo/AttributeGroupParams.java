/*
 * Holds the numeric Code and the Name of an attribute group, a subset of AttributeGroup's fields.
 * Each setter passes its alias to registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AttributeGroupParams")
public class AttributeGroupParams extends DIData
{
	@XStreamAlias("Code")
	private long CodeField;
	@XStreamAlias("Name")
	private String NameField;

	public long getCode()
	{
		return (CodeField);
	}
	/**
	 * Code is a long, so it is 0 until set.
	 */
	public void setCode(long value)
	{
		registerChangedField("Code");
		this.CodeField = value;
	}


	public String getName()
	{
		return (NameField);
	}
	public void setName(String value)
	{
		registerChangedField("Name");
		this.NameField = value;
	}

}

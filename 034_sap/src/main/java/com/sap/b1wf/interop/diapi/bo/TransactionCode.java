/*
 * Holds a code and a description string. Both are null until they are set or read from XML through
 * their XStream aliases. Each setter records the element name as changed before it stores the
 * value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TransactionCode")
public class TransactionCode extends DIData
{
	@XStreamAlias("Code")
	private String CodeField;

	public String getCode()
	{
		return CodeField;
	}

	public void setCode(String value)
	{
		registerChangedField("Code");
		CodeField = value;
	}

	@XStreamAlias("Description")
	private String DescriptionField;

	public String getDescription()
	{
		return DescriptionField;
	}

	public void setDescription(String value)
	{
		registerChangedField("Description");
		DescriptionField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public TransactionCode()
	{
	}
}

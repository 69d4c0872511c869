/*
 * Mirrors TransactionCode field for field, with identical element aliases, and differs only in its
 * root alias. Setters record the name even when the value is unchanged, because no comparison is
 * made.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TransactionCodeParams")
public class TransactionCodeParams extends DIData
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
	public TransactionCodeParams()
	{
	}
}

/*
 * Carries only a Code string and a long Type under the same aliases as SalesTaxAuthority; each
 * setter registers its alias name before storing, and Type reads as 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesTaxAuthorityParams")
public class SalesTaxAuthorityParams extends DIData
{
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("Type")
	private long TypeField;

	public String getCode()
	{
		return CodeField;
	}

	public void setCode(String value)
	{
		this.registerChangedField("Code");
		CodeField = value;
	}

	public long getType()
	{
		return TypeField;
	}

	public void setType(long value)
	{
		this.registerChangedField("Type");
		TypeField = value;
	}
}

/*
 * Holds a section record with a numeric AbsEntry and three String values, mapped to XML element
 * names by XStream aliases. Every setter first passes the alias to registerChangedField and then
 * assigns, so the inherited tracking sees exactly the names written here. AbsEntry reads 0 and the
 * Strings read null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Section")
public class Section extends DIData
{
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("Description")
	private String DescriptionField;
	@XStreamAlias("ECode")
	private String ECodeField;

	public long getAbsEntry()
	{
		return AbsEntryField;
	}

	public void setAbsEntry(long value)
	{
		this.registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

	public String getCode()
	{
		return CodeField;
	}

	public void setCode(String value)
	{
		this.registerChangedField("Code");
		CodeField = value;
	}

	public String getDescription()
	{
		return DescriptionField;
	}

	public void setDescription(String value)
	{
		this.registerChangedField("Description");
		DescriptionField = value;
	}

	public String getECode()
	{
		return ECodeField;
	}

	public void setECode(String value)
	{
		this.registerChangedField("ECode");
		ECodeField = value;
	}
}

/*
 * Has the same shape as Section minus ECode. AbsEntry, Code and Description each have an XStream
 * alias and a setter that registers that alias before assigning. Changing an alias string means
 * changing the matching registerChangedField argument too, or the tracked name and the XML element
 * diverge.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SectionParams")
public class SectionParams extends DIData
{
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("Description")
	private String DescriptionField;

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
}

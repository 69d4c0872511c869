/*
 * Carries the same ID, name and description fields as TerminationReason, under the same element
 * aliases, but serializes under its own root alias. Each setter records the field name before
 * assigning, with no comparison, so setting an unchanged value is still recorded.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TerminationReasonParams")
public class TerminationReasonParams extends DIData
{
	@XStreamAlias("ReasonID")
	private long ReasonIDField;

	public long getReasonID()
	{
		return ReasonIDField;
	}

	public void setReasonID(long value)
	{
		registerChangedField("ReasonID");
		ReasonIDField = value;
	}

	@XStreamAlias("Name")
	private String NameField;

	public String getName()
	{
		return NameField;
	}

	public void setName(String value)
	{
		registerChangedField("Name");
		NameField = value;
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
	public TerminationReasonParams()
	{
	}
}

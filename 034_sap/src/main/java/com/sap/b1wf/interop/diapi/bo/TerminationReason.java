/*
 * Holds a reason record of three values, an ID, a name and a description, which XStream maps to
 * and from the XML elements named by the aliases. Each setter passes the element name to the
 * inherited registerChangedField and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TerminationReason")
public class TerminationReason extends DIData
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
	public TerminationReason()
	{
	}
}

/*
 * Carries only a group's AbsEntry and code, using the same element aliases as
 * UnitOfMeasurementGroup under its own root name. AbsEntry reads 0 and the code reads null until
 * they are set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UnitOfMeasurementGroupParams")
public class UnitOfMeasurementGroupParams extends DIData
{
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	public long getAbsEntry()
	{
		return AbsEntryField;
	}

	public void setAbsEntry(long value)
	{
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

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

	/**
	 * Creates a new instance.
	 */
	public UnitOfMeasurementGroupParams()
	{
	}
}

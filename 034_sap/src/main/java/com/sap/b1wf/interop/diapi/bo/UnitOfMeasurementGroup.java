/*
 * Describes a group of units: an AbsEntry, a code and a name, a base unit held as a long, and a
 * list of UoMGroupDefinition entries. Each setter records the field name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UnitOfMeasurementGroup")
public class UnitOfMeasurementGroup extends DIData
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

	/**
	 * Stored as a plain long with no check against the definition list, so nothing here makes sure
	 * it matches any entry there.
	 */
	@XStreamAlias("BaseUoM")
	private long BaseUoMField;

	public long getBaseUoM()
	{
		return BaseUoMField;
	}

	public void setBaseUoM(long value)
	{
		registerChangedField("BaseUoM");
		BaseUoMField = value;
	}

	@XStreamAlias("UoMGroupDefinitionCollection")
	private UoMGroupDefinitionCollection UoMGroupDefinitionCollectionField;

	/**
	 * Returns the list itself, so edits made through it never reach registerChangedField. It is
	 * null until it is set.
	 */
	public UoMGroupDefinitionCollection getUoMGroupDefinitionCollection()
	{
		return UoMGroupDefinitionCollectionField;
	}

	public void setUoMGroupDefinitionCollection(UoMGroupDefinitionCollection value)
	{
		registerChangedField("UoMGroupDefinitionCollection");
		UoMGroupDefinitionCollectionField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public UnitOfMeasurementGroup()
	{
	}
}

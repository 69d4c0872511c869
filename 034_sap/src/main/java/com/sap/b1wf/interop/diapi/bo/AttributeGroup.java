/*
 * Describes an attribute group: a numeric code, a name, a locked flag and its list of
 * AttributeGroupLine entries, all mapped to XML through XStream aliases. Each setter first reports
 * its alias to the inherited registerChangedField and then stores the value, so setting the nested
 * collection marks it as changed just like a scalar field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AttributeGroup")
public class AttributeGroup extends DIData
{
	/**
	 * A primitive long, so it reads 0 until it is set or deserialized.
	 */
	@XStreamAlias("Code")
	private long CodeField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Locked")
	private LockedType LockedField;
	/**
	 * Starts as null. The setter replaces the whole list, and editing the returned list does not
	 * go through registerChangedField.
	 */
	@XStreamAlias("AttributeGroupCollection")
	private AttributeGroupCollection AttributeGroupCollectionField;

	public long getCode()
	{
		return (CodeField);
	}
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


	public LockedType getLocked()
	{
		return (LockedField);
	}
	public void setLocked(LockedType value)
	{
		registerChangedField("Locked");
		this.LockedField = value;
	}


	public AttributeGroupCollection getAttributeGroupCollection()
	{
		return (AttributeGroupCollectionField);
	}
	public void setAttributeGroupCollection(AttributeGroupCollection value)
	{
		registerChangedField("AttributeGroupCollection");
		this.AttributeGroupCollectionField = value;
	}

	/**
	 * XStream writes enum constants by name, so renaming tNO or tYES changes the XML this class
	 * reads and writes.
	 */
	public enum LockedType {
		tNO,tYES, };
}

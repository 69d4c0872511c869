/*
 * Represents one attribute within an attribute group: group code, sort number, attribute ID and
 * name, field type and default value, all mapped to XML by XStream aliases. Each setter reports
 * its alias name to the inherited registerChangedField before assigning. Numeric fields are
 * primitive longs, so they read 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AttributeGroupLine")
public class AttributeGroupLine extends DIData
{
	@XStreamAlias("Code")
	private long CodeField;
	/**
	 * Because this is a long with default 0, an unset sort number cannot be told apart from an
	 * explicit 0 here.
	 */
	@XStreamAlias("SortNumber")
	private long SortNumberField;
	@XStreamAlias("AttributeID")
	private long AttributeIDField;
	@XStreamAlias("AttributeName")
	private String AttributeNameField;
	@XStreamAlias("FieldType")
	private FieldTypeType FieldTypeField;
	/**
	 * Stored as a plain String whatever FieldType says. No conversion to number or date happens in
	 * this class.
	 */
	@XStreamAlias("DefaultValue")
	private String DefaultValueField;

	public long getCode()
	{
		return (CodeField);
	}
	public void setCode(long value)
	{
		registerChangedField("Code");
		this.CodeField = value;
	}


	public long getSortNumber()
	{
		return (SortNumberField);
	}
	public void setSortNumber(long value)
	{
		registerChangedField("SortNumber");
		this.SortNumberField = value;
	}


	public long getAttributeID()
	{
		return (AttributeIDField);
	}
	public void setAttributeID(long value)
	{
		registerChangedField("AttributeID");
		this.AttributeIDField = value;
	}


	public String getAttributeName()
	{
		return (AttributeNameField);
	}
	public void setAttributeName(String value)
	{
		registerChangedField("AttributeName");
		this.AttributeNameField = value;
	}


	public FieldTypeType getFieldType()
	{
		return (FieldTypeField);
	}
	public void setFieldType(FieldTypeType value)
	{
		registerChangedField("FieldType");
		this.FieldTypeField = value;
	}


	public String getDefaultValue()
	{
		return (DefaultValueField);
	}
	public void setDefaultValue(String value)
	{
		registerChangedField("DefaultValue");
		this.DefaultValueField = value;
	}

	/**
	 * Constants are serialized by name, so renaming one, for example agftAmount, breaks reading
	 * XML that uses the old name.
	 */
	public enum FieldTypeType {
		agftText,agftNumeric,agftDate,agftAmount,agftPrice,agftQuantity, };
}

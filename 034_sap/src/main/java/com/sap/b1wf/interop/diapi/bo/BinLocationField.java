/*
 * Describes one bin-location field entry: AbsEntry and FieldNumber as longs, FieldType and
 * Activated as nested enums, and Name and DefaultFieldName as strings. Each setter hands its alias
 * string to the inherited registerChangedField and then assigns, with no validation.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BinLocationField")
public class BinLocationField extends DIData {
	
	/**
	 * XStream writes the constant name, so renaming blftWarehouseSublevel or
	 * blftBinLocationAttribute changes the XML text this type produces and accepts.
	 */
	public static enum FieldTypeType {
		blftWarehouseSublevel,
		blftBinLocationAttribute,
	}
	
	public static enum ActivatedType {
		tNO,
		tYES,
	}
	

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");

		this.AbsEntryField = AbsEntry;
	}
	
	@XStreamAlias("FieldType")
	private FieldTypeType FieldTypeField;
	
	public FieldTypeType getFieldType() {
		return FieldTypeField;
	}
	
	public void setFieldType(FieldTypeType FieldType) {
		registerChangedField("FieldType");

		this.FieldTypeField = FieldType;
	}
	
	/**
	 * FieldNumber is stored independently of FieldType; nothing here limits its range per type,
	 * and it reads 0 until set.
	 */
	@XStreamAlias("FieldNumber")
	private long FieldNumberField;
	
	public long getFieldNumber() {
		return FieldNumberField;
	}
	
	public void setFieldNumber(long FieldNumber) {
		registerChangedField("FieldNumber");

		this.FieldNumberField = FieldNumber;
	}
	
	@XStreamAlias("Name")
	private String NameField;
	
	public String getName() {
		return NameField;
	}
	
	public void setName(String Name) {
		registerChangedField("Name");

		this.NameField = Name;
	}
	
	@XStreamAlias("Activated")
	private ActivatedType ActivatedField;
	
	public ActivatedType getActivated() {
		return ActivatedField;
	}
	
	public void setActivated(ActivatedType Activated) {
		registerChangedField("Activated");

		this.ActivatedField = Activated;
	}
	
	@XStreamAlias("DefaultFieldName")
	private String DefaultFieldNameField;
	
	public String getDefaultFieldName() {
		return DefaultFieldNameField;
	}
	
	public void setDefaultFieldName(String DefaultFieldName) {
		registerChangedField("DefaultFieldName");

		this.DefaultFieldNameField = DefaultFieldName;
	}
}

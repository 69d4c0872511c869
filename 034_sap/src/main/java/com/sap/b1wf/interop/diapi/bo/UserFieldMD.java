/*
 * Describes a user-defined field's metadata as an XStream-mapped record: name, data type and
 * subtype, sizes, linked table or UDO, default value, owning table, field id, a mandatory flag,
 * and a nested ValidValuesMD. Each setter registers the field's alias with the inherited
 * registerChangedField and then stores the value. Getters return the stored field unchanged: 0 for
 * unset longs and null for everything else.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserFieldMD")	
public class UserFieldMD extends DIData
{
	/**
	 * XStream writes constant names such as db_Alpha, so renaming a constant changes the XML.
	 */
	public enum TypeType {
		db_Alpha, 
		db_Memo, 
		db_Numeric, 
		db_Date, 
		db_Float
		};

	/**
	 * SubType is a separate field with its own twelve constants, and nothing here checks that the
	 * chosen SubType fits the chosen Type.
	 */
	public enum SubTypeType {
		st_None, 
		st_Address, 
		st_Phone, 
		st_Time, 
		st_Rate, 
		st_Sum, 
		st_Price, 
		st_Quantity, 
		st_Percentage, 
		st_Measurement, 
		st_Link, 
		st_Image
		};

	public enum MandatoryType {
		tNO, 
		tYES
		};

	@XStreamAlias("Name")	
	private String NameField; 
	
	@XStreamAlias("Type")	
	private TypeType TypeField; 
	
	/**
	 * Size and EditSize are separate longs with no check relating them, and both read 0 when never
	 * set.
	 */
	@XStreamAlias("Size")	
	private long SizeField; 
	
	@XStreamAlias("Description")	
	private String DescriptionField; 
	
	@XStreamAlias("SubType")	
	private SubTypeType SubTypeField; 
	
	@XStreamAlias("LinkedTable")	
	private String LinkedTableField; 
	
	@XStreamAlias("DefaultValue")	
	private String DefaultValueField; 
	
	@XStreamAlias("TableName")	
	private String TableNameField; 
	
	/**
	 * TableName and FieldID use the same aliases as the two fields of UserFieldMDParams.
	 */
	@XStreamAlias("FieldID")	
	private long FieldIDField; 
	
	@XStreamAlias("EditSize")	
	private long EditSizeField; 
	
	@XStreamAlias("Mandatory")	
	private MandatoryType MandatoryField; 
	
	@XStreamAlias("LinkedUDO")	
	private String LinkedUDOField; 
	
	/**
	 * Kept by reference: changing the object returned by getValidValuesMD does not register
	 * ValidValuesMD as changed.
	 */
	@XStreamAlias("ValidValuesMD")	
	private ValidValuesMD ValidValuesMDField; 
	
	
	
	
	public String getName() { return NameField; } 

	public void setName(String value) { 
		registerChangedField("Name");
		NameField = value; 
	}
	
	public TypeType getType() { return TypeField; } 

	public void setType(TypeType value) { 
		registerChangedField("Type");
		TypeField = value; 
	}
	
	public long getSize() { return SizeField; } 

	public void setSize(long value) { 
		registerChangedField("Size");
		SizeField = value; 
	}
	
	public String getDescription() { return DescriptionField; } 

	public void setDescription(String value) { 
		registerChangedField("Description");
		DescriptionField = value; 
	}
	
	public SubTypeType getSubType() { return SubTypeField; } 

	public void setSubType(SubTypeType value) { 
		registerChangedField("SubType");
		SubTypeField = value; 
	}
	
	public String getLinkedTable() { return LinkedTableField; } 

	public void setLinkedTable(String value) { 
		registerChangedField("LinkedTable");
		LinkedTableField = value; 
	}
	
	public String getDefaultValue() { return DefaultValueField; } 

	public void setDefaultValue(String value) { 
		registerChangedField("DefaultValue");
		DefaultValueField = value; 
	}
	
	public String getTableName() { return TableNameField; } 

	public void setTableName(String value) { 
		registerChangedField("TableName");
		TableNameField = value; 
	}
	
	public long getFieldID() { return FieldIDField; } 

	public void setFieldID(long value) { 
		registerChangedField("FieldID");
		FieldIDField = value; 
	}
	
	public long getEditSize() { return EditSizeField; } 

	public void setEditSize(long value) { 
		registerChangedField("EditSize");
		EditSizeField = value; 
	}
	
	public MandatoryType getMandatory() { return MandatoryField; } 

	public void setMandatory(MandatoryType value) { 
		registerChangedField("Mandatory");
		MandatoryField = value; 
	}
	
	public String getLinkedUDO() { return LinkedUDOField; } 

	public void setLinkedUDO(String value) { 
		registerChangedField("LinkedUDO");
		LinkedUDOField = value; 
	}
	
	public ValidValuesMD getValidValuesMD() { return ValidValuesMDField; } 

	public void setValidValuesMD(ValidValuesMD value) { 
		registerChangedField("ValidValuesMD");
		ValidValuesMDField = value; 
	}
	
			
}

/*
 * Carries the AbsEntry, Type and ObjectCode of a discount group under the root alias
 * EnhancedDiscountGroupParams, and is the element type of EnhancedDiscountGroupCollectionParams.
 * Setters register the element name and then assign the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EnhancedDiscountGroupParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EnhancedDiscountGroupParams") 
public class EnhancedDiscountGroupParams extends DIData 
{
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("Type")
	private TypeType TypeField;
	@XStreamAlias("ObjectCode")
	private String ObjectCodeField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}
	public TypeType getType() {
		return TypeField;
	}
	public void setType(TypeType value) {
		registerChangedField("Type");
		this.TypeField = value;
	}
	public String getObjectCode() {
		return ObjectCodeField;
	}
	public void setObjectCode(String value) {
		registerChangedField("ObjectCode");
		this.ObjectCodeField = value;
	}
	
	/**
	 * Matches EnhancedDiscountGroup.TypeType constant for constant. Because XStream writes
	 * constant names, the matching names produce the same XML text from either enum.
	 */
	public static enum TypeType {
		dgt_AllBPs,
		dgt_CustomerGroup,
		dgt_VendorGroup,
		dgt_SpecificBP;
	}
}

/*
 * Holds a discount group: an AbsEntry id, a TypeType choice, an ObjectCode, a
 * DiscountRelationsType rule, an ActiveType flag, validity dates as strings, and its lines in
 * DiscountGroupLineCollection. Three nested enums give the allowed choices, and XStream writes
 * them by constant name. Every setter registers the element name through registerChangedField
 * before the assignment.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EnhancedDiscountGroup 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EnhancedDiscountGroup") 
public class EnhancedDiscountGroup extends DIData 
{
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("Type")
	private TypeType TypeField;
	@XStreamAlias("ObjectCode")
	private String ObjectCodeField;
	@XStreamAlias("DiscountRelations")
	private DiscountRelationsType DiscountRelationsField;
	/**
	 * Active is an enum holding tNO or tYES rather than a boolean, so an unset flag reads as null,
	 * not false.
	 */
	@XStreamAlias("Active")
	private ActiveType ActiveField;
	/**
	 * ValidFrom and ValidTo are plain strings; nothing here checks their format or that ValidFrom
	 * comes before ValidTo.
	 */
	@XStreamAlias("ValidFrom")
	private String ValidFromField;
	@XStreamAlias("ValidTo")
	private String ValidToField;
	@XStreamAlias("DiscountGroupLineCollection")
	private DiscountGroupLineCollection DiscountGroupLineCollectionField;
	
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
	public DiscountRelationsType getDiscountRelations() {
		return DiscountRelationsField;
	}
	public void setDiscountRelations(DiscountRelationsType value) {
		registerChangedField("DiscountRelations");
		this.DiscountRelationsField = value;
	}
	public ActiveType getActive() {
		return ActiveField;
	}
	public void setActive(ActiveType value) {
		registerChangedField("Active");
		this.ActiveField = value;
	}
	public String getValidFrom() {
		return ValidFromField;
	}
	public void setValidFrom(String value) {
		registerChangedField("ValidFrom");
		this.ValidFromField = value;
	}
	public String getValidTo() {
		return ValidToField;
	}
	public void setValidTo(String value) {
		registerChangedField("ValidTo");
		this.ValidToField = value;
	}
	public DiscountGroupLineCollection getDiscountGroupLineCollection() {
		return DiscountGroupLineCollectionField;
	}
	/**
	 * Only replacing the line collection is registered here. Changes made through the object
	 * returned by the getter are not passed to registerChangedField by this class.
	 */
	public void setDiscountGroupLineCollection(DiscountGroupLineCollection value) {
		registerChangedField("DiscountGroupLineCollection");
		this.DiscountGroupLineCollectionField = value;
	}
	
	/**
	 * EnhancedDiscountGroupParams.TypeType has the same four constants but is a distinct Java
	 * type. A value from one must be mapped by name to set the other, for example with
	 * TypeType.valueOf(other.name()).
	 */
	public static enum TypeType {
		dgt_AllBPs,
		dgt_CustomerGroup,
		dgt_VendorGroup,
		dgt_SpecificBP;
	}
	
	public static enum DiscountRelationsType {
		dgrLowestDiscount,
		dgrHighestDiscount,
		dgrAverageDiscount,
		dgrDiscountTotals,
		dgrMultipliedDiscount;
	}
	
	public static enum ActiveType {
		tNO,
		tYES;
	}
}

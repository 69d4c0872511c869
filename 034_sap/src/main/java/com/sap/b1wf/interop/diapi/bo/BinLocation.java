/*
 * Holds the values of one bin-location record as plain Java properties that XStream maps to XML
 * elements, each named by its @XStreamAlias. Every property follows one pattern: a private field,
 * a getter that returns it unchanged, and a setter that first passes the property's alias string
 * to the inherited registerChangedField and then stores the value. The nested enums give closed
 * value sets for the flag and restriction properties. XStream writes an enum by its constant name,
 * so the constant names are part of the XML. No setter validates or converts its argument.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * When XStream processes annotations, it uses this alias as the element name for the class and
 * each field alias as a child element name.
 */
@XStreamAlias("BinLocation")
public class BinLocation extends DIData {
	
	/**
	 * The same two constants, tNO and tYES, recur in IsSystemBinType, ReceivingBinLocationType and
	 * ExcludeAutoAllocOnIssueType, but each is a separate enum type, so a value of one cannot be
	 * passed to another property's setter.
	 */
	public static enum InactiveType {
		tNO,
		tYES,
	}
	
	/**
	 * Constant order fixes ordinal(): briNone is 0 and briSpecificItemGroupOnly is 4, so inserting
	 * a constant shifts every later ordinal, while XML written by constant name is unaffected.
	 */
	public static enum RestrictedItemTypeType {
		briNone,
		briSpecificItem,
		briSingleItemOnly,
		briSpecificItemGroup,
		briSpecificItemGroupOnly,
	}
	
	public static enum BatchRestrictionsType {
		brbNoRestrictions,
		brbSingleBatch,
	}
	
	public static enum RestrictedTransTypeType {
		brtNoRestrictions,
		brtAllTrans,
		brtInboundTrans,
		brtOutboundTrans,
		brtAllExceptInventoryTrans,
	}
	
	public static enum IsSystemBinType {
		tNO,
		tYES,
	}
	
	public static enum ReceivingBinLocationType {
		tNO,
		tYES,
	}
	
	public static enum ExcludeAutoAllocOnIssueType {
		tNO,
		tYES,
	}
	

	/**
	 * Being a primitive long, AbsEntry starts at 0, and getAbsEntry returns 0 for a record that
	 * was never given one, so a result of 0 does not tell an unset value from an explicit zero.
	 */
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	/**
	 * registerChangedField is called before the assignment and on every call, even when the new
	 * value equals the old one, so setAbsEntry(0) on a fresh object still passes "AbsEntry" to it.
	 */
	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");

		this.AbsEntryField = AbsEntry;
	}
	
	@XStreamAlias("Warehouse")
	private String WarehouseField;
	
	public String getWarehouse() {
		return WarehouseField;
	}
	
	public void setWarehouse(String Warehouse) {
		registerChangedField("Warehouse");

		this.WarehouseField = Warehouse;
	}
	
	/**
	 * Sublevel1 to Sublevel4 are four independent strings; nothing here derives BinCode from them
	 * or checks that they agree with it.
	 */
	@XStreamAlias("Sublevel1")
	private String Sublevel1Field;
	
	public String getSublevel1() {
		return Sublevel1Field;
	}
	
	public void setSublevel1(String Sublevel1) {
		registerChangedField("Sublevel1");

		this.Sublevel1Field = Sublevel1;
	}
	
	@XStreamAlias("Sublevel2")
	private String Sublevel2Field;
	
	public String getSublevel2() {
		return Sublevel2Field;
	}
	
	public void setSublevel2(String Sublevel2) {
		registerChangedField("Sublevel2");

		this.Sublevel2Field = Sublevel2;
	}
	
	@XStreamAlias("Sublevel3")
	private String Sublevel3Field;
	
	public String getSublevel3() {
		return Sublevel3Field;
	}
	
	public void setSublevel3(String Sublevel3) {
		registerChangedField("Sublevel3");

		this.Sublevel3Field = Sublevel3;
	}
	
	@XStreamAlias("Sublevel4")
	private String Sublevel4Field;
	
	public String getSublevel4() {
		return Sublevel4Field;
	}
	
	public void setSublevel4(String Sublevel4) {
		registerChangedField("Sublevel4");

		this.Sublevel4Field = Sublevel4;
	}
	
	@XStreamAlias("BinCode")
	private String BinCodeField;
	
	public String getBinCode() {
		return BinCodeField;
	}
	
	public void setBinCode(String BinCode) {
		registerChangedField("BinCode");

		this.BinCodeField = BinCode;
	}
	
	/**
	 * As a reference-typed enum field, Inactive starts as null, unlike the long and double
	 * properties, and setInactive(null) is accepted and still registered.
	 */
	@XStreamAlias("Inactive")
	private InactiveType InactiveField;
	
	public InactiveType getInactive() {
		return InactiveField;
	}
	
	public void setInactive(InactiveType Inactive) {
		registerChangedField("Inactive");

		this.InactiveField = Inactive;
	}
	
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public String getDescription() {
		return DescriptionField;
	}
	
	public void setDescription(String Description) {
		registerChangedField("Description");

		this.DescriptionField = Description;
	}
	
	@XStreamAlias("AlternativeSortCode")
	private String AlternativeSortCodeField;
	
	public String getAlternativeSortCode() {
		return AlternativeSortCodeField;
	}
	
	public void setAlternativeSortCode(String AlternativeSortCode) {
		registerChangedField("AlternativeSortCode");

		this.AlternativeSortCodeField = AlternativeSortCode;
	}
	
	@XStreamAlias("BarCode")
	private String BarCodeField;
	
	public String getBarCode() {
		return BarCodeField;
	}
	
	public void setBarCode(String BarCode) {
		registerChangedField("BarCode");

		this.BarCodeField = BarCode;
	}
	
	/**
	 * Attribute1 through Attribute10 follow one pattern, and each setter registers its own alias
	 * literal. When copying a block to add or edit an attribute, change the string literal along
	 * with the field name, or the old name is the one registered.
	 */
	@XStreamAlias("Attribute1")
	private String Attribute1Field;
	
	public String getAttribute1() {
		return Attribute1Field;
	}
	
	public void setAttribute1(String Attribute1) {
		registerChangedField("Attribute1");

		this.Attribute1Field = Attribute1;
	}
	
	@XStreamAlias("Attribute2")
	private String Attribute2Field;
	
	public String getAttribute2() {
		return Attribute2Field;
	}
	
	public void setAttribute2(String Attribute2) {
		registerChangedField("Attribute2");

		this.Attribute2Field = Attribute2;
	}
	
	@XStreamAlias("Attribute3")
	private String Attribute3Field;
	
	public String getAttribute3() {
		return Attribute3Field;
	}
	
	public void setAttribute3(String Attribute3) {
		registerChangedField("Attribute3");

		this.Attribute3Field = Attribute3;
	}
	
	@XStreamAlias("Attribute4")
	private String Attribute4Field;
	
	public String getAttribute4() {
		return Attribute4Field;
	}
	
	public void setAttribute4(String Attribute4) {
		registerChangedField("Attribute4");

		this.Attribute4Field = Attribute4;
	}
	
	@XStreamAlias("Attribute5")
	private String Attribute5Field;
	
	public String getAttribute5() {
		return Attribute5Field;
	}
	
	public void setAttribute5(String Attribute5) {
		registerChangedField("Attribute5");

		this.Attribute5Field = Attribute5;
	}
	
	@XStreamAlias("Attribute6")
	private String Attribute6Field;
	
	public String getAttribute6() {
		return Attribute6Field;
	}
	
	public void setAttribute6(String Attribute6) {
		registerChangedField("Attribute6");

		this.Attribute6Field = Attribute6;
	}
	
	@XStreamAlias("Attribute7")
	private String Attribute7Field;
	
	public String getAttribute7() {
		return Attribute7Field;
	}
	
	public void setAttribute7(String Attribute7) {
		registerChangedField("Attribute7");

		this.Attribute7Field = Attribute7;
	}
	
	@XStreamAlias("Attribute8")
	private String Attribute8Field;
	
	public String getAttribute8() {
		return Attribute8Field;
	}
	
	public void setAttribute8(String Attribute8) {
		registerChangedField("Attribute8");

		this.Attribute8Field = Attribute8;
	}
	
	@XStreamAlias("Attribute9")
	private String Attribute9Field;
	
	public String getAttribute9() {
		return Attribute9Field;
	}
	
	public void setAttribute9(String Attribute9) {
		registerChangedField("Attribute9");

		this.Attribute9Field = Attribute9;
	}
	
	@XStreamAlias("Attribute10")
	private String Attribute10Field;
	
	public String getAttribute10() {
		return Attribute10Field;
	}
	
	public void setAttribute10(String Attribute10) {
		registerChangedField("Attribute10");

		this.Attribute10Field = Attribute10;
	}
	
	/**
	 * Setting the restriction kind leaves SpecificItem and SpecificItemGroup as they were; each of
	 * the three is stored and registered only through its own setter.
	 */
	@XStreamAlias("RestrictedItemType")
	private RestrictedItemTypeType RestrictedItemTypeField;
	
	public RestrictedItemTypeType getRestrictedItemType() {
		return RestrictedItemTypeField;
	}
	
	public void setRestrictedItemType(RestrictedItemTypeType RestrictedItemType) {
		registerChangedField("RestrictedItemType");

		this.RestrictedItemTypeField = RestrictedItemType;
	}
	
	@XStreamAlias("SpecificItem")
	private String SpecificItemField;
	
	public String getSpecificItem() {
		return SpecificItemField;
	}
	
	public void setSpecificItem(String SpecificItem) {
		registerChangedField("SpecificItem");

		this.SpecificItemField = SpecificItem;
	}
	
	/**
	 * Unlike the String SpecificItem, this is a long and reads 0 until set.
	 */
	@XStreamAlias("SpecificItemGroup")
	private long SpecificItemGroupField;
	
	public long getSpecificItemGroup() {
		return SpecificItemGroupField;
	}
	
	public void setSpecificItemGroup(long SpecificItemGroup) {
		registerChangedField("SpecificItemGroup");

		this.SpecificItemGroupField = SpecificItemGroup;
	}
	
	@XStreamAlias("BatchRestrictions")
	private BatchRestrictionsType BatchRestrictionsField;
	
	public BatchRestrictionsType getBatchRestrictions() {
		return BatchRestrictionsField;
	}
	
	public void setBatchRestrictions(BatchRestrictionsType BatchRestrictions) {
		registerChangedField("BatchRestrictions");

		this.BatchRestrictionsField = BatchRestrictions;
	}
	
	@XStreamAlias("RestrictedTransType")
	private RestrictedTransTypeType RestrictedTransTypeField;
	
	public RestrictedTransTypeType getRestrictedTransType() {
		return RestrictedTransTypeField;
	}
	
	public void setRestrictedTransType(RestrictedTransTypeType RestrictedTransType) {
		registerChangedField("RestrictedTransType");

		this.RestrictedTransTypeField = RestrictedTransType;
	}
	
	@XStreamAlias("RestrictionReason")
	private String RestrictionReasonField;
	
	public String getRestrictionReason() {
		return RestrictionReasonField;
	}
	
	public void setRestrictionReason(String RestrictionReason) {
		registerChangedField("RestrictionReason");

		this.RestrictionReasonField = RestrictionReason;
	}
	
	/**
	 * The date is kept as an opaque String with no parsing or format check here, so whatever text
	 * is set is exactly what getDateRestrictionChanged returns.
	 */
	@XStreamAlias("DateRestrictionChanged")
	private String DateRestrictionChangedField;
	
	public String getDateRestrictionChanged() {
		return DateRestrictionChangedField;
	}
	
	public void setDateRestrictionChanged(String DateRestrictionChanged) {
		registerChangedField("DateRestrictionChanged");

		this.DateRestrictionChangedField = DateRestrictionChanged;
	}
	
	/**
	 * MinimumQty and MaximumQty are doubles that default to 0.0, and nothing here compares them,
	 * so setMinimumQty(10.0) followed by setMaximumQty(5.0) stores both as given.
	 */
	@XStreamAlias("MinimumQty")
	private double MinimumQtyField;
	
	public double getMinimumQty() {
		return MinimumQtyField;
	}
	
	public void setMinimumQty(double MinimumQty) {
		registerChangedField("MinimumQty");

		this.MinimumQtyField = MinimumQty;
	}
	
	@XStreamAlias("MaximumQty")
	private double MaximumQtyField;
	
	public double getMaximumQty() {
		return MaximumQtyField;
	}
	
	public void setMaximumQty(double MaximumQty) {
		registerChangedField("MaximumQty");

		this.MaximumQtyField = MaximumQty;
	}
	
	@XStreamAlias("IsSystemBin")
	private IsSystemBinType IsSystemBinField;
	
	public IsSystemBinType getIsSystemBin() {
		return IsSystemBinField;
	}
	
	public void setIsSystemBin(IsSystemBinType IsSystemBin) {
		registerChangedField("IsSystemBin");

		this.IsSystemBinField = IsSystemBin;
	}
	
	@XStreamAlias("ReceivingBinLocation")
	private ReceivingBinLocationType ReceivingBinLocationField;
	
	public ReceivingBinLocationType getReceivingBinLocation() {
		return ReceivingBinLocationField;
	}
	
	public void setReceivingBinLocation(ReceivingBinLocationType ReceivingBinLocation) {
		registerChangedField("ReceivingBinLocation");

		this.ReceivingBinLocationField = ReceivingBinLocation;
	}
	
	@XStreamAlias("ExcludeAutoAllocOnIssue")
	private ExcludeAutoAllocOnIssueType ExcludeAutoAllocOnIssueField;
	
	public ExcludeAutoAllocOnIssueType getExcludeAutoAllocOnIssue() {
		return ExcludeAutoAllocOnIssueField;
	}
	
	public void setExcludeAutoAllocOnIssue(ExcludeAutoAllocOnIssueType ExcludeAutoAllocOnIssue) {
		registerChangedField("ExcludeAutoAllocOnIssue");

		this.ExcludeAutoAllocOnIssueField = ExcludeAutoAllocOnIssue;
	}
}

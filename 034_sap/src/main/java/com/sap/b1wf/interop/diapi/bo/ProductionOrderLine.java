/*
 * Holds one line of a production order as a data object for XStream, with one private field per
 * value and each field mapped to an XML element by its alias. Every setter reports the element
 * name to the inherited registerChangedField before it stores the value, so the object carries a
 * record of which values a caller set. Getters only read the field. Numeric fields start at 0 and
 * String and enum fields start at null, so a 0 read back cannot tell an unset value from one set
 * to 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProductionOrderLine")
public class ProductionOrderLine extends DIData {
	
	/**
	 * XStream writes and reads enum values by constant name, so renaming im_Backflush or im_Manual
	 * changes the XML this class produces and accepts.
	 */
	public enum ProductionOrderIssueTypeType {
		
		im_Backflush,
		im_Manual,
	}
	
	/**
	 * Every alias string in this class is also passed to registerChangedField by the matching
	 * setter, and the two must stay identical when a field is renamed or added.
	 */
	@XStreamAlias("DocumentAbsoluteEntry")
	private long DocumentAbsoluteEntryField;
	
	public long getDocumentAbsoluteEntry() {
		return DocumentAbsoluteEntryField;
	}
	
	/**
	 * registerChangedField runs on every call, before the assignment and with no check against the
	 * current value, so setting the same value again still reports the field.
	 */
	public void setDocumentAbsoluteEntry(long value) {
		registerChangedField("DocumentAbsoluteEntry");
		DocumentAbsoluteEntryField = value;
	}
	
	@XStreamAlias("LineNumber")
	private long LineNumberField;
	
	public long getLineNumber() {
		return LineNumberField;
	}
	
	public void setLineNumber(long value) {
		registerChangedField("LineNumber");
		LineNumberField = value;
	}
	
	@XStreamAlias("ItemNo")
	private String ItemNoField;
	
	public String getItemNo() {
		return ItemNoField;
	}
	
	public void setItemNo(String value) {
		registerChangedField("ItemNo");
		ItemNoField = value;
	}
	
	/**
	 * The three quantities are plain doubles with no rounding, sign or range check; for example
	 * setPlannedQuantity(-1.5) stores and reports -1.5 unchanged.
	 */
	@XStreamAlias("BaseQuantity")
	private double BaseQuantityField;
	
	public double getBaseQuantity() {
		return BaseQuantityField;
	}
	
	public void setBaseQuantity(double value) {
		registerChangedField("BaseQuantity");
		BaseQuantityField = value;
	}
	
	@XStreamAlias("PlannedQuantity")
	private double PlannedQuantityField;
	
	public double getPlannedQuantity() {
		return PlannedQuantityField;
	}
	
	public void setPlannedQuantity(double value) {
		registerChangedField("PlannedQuantity");
		PlannedQuantityField = value;
	}
	
	@XStreamAlias("IssuedQuantity")
	private double IssuedQuantityField;
	
	public double getIssuedQuantity() {
		return IssuedQuantityField;
	}
	
	public void setIssuedQuantity(double value) {
		registerChangedField("IssuedQuantity");
		IssuedQuantityField = value;
	}
	
	/**
	 * Null is accepted here and stored as is, and the setter still reports the field.
	 */
	@XStreamAlias("ProductionOrderIssueType")
	private ProductionOrderIssueTypeType ProductionOrderIssueTypeField;
	
	public ProductionOrderIssueTypeType getProductionOrderIssueType() {
		return ProductionOrderIssueTypeField;
	}
	
	public void setProductionOrderIssueType(ProductionOrderIssueTypeType value) {
		registerChangedField("ProductionOrderIssueType");
		ProductionOrderIssueTypeField = value;
	}
	
	@XStreamAlias("Warehouse")
	private String WarehouseField;
	
	public String getWarehouse() {
		return WarehouseField;
	}
	
	public void setWarehouse(String value) {
		registerChangedField("Warehouse");
		WarehouseField = value;
	}
	
	@XStreamAlias("VisualOrder")
	private long VisualOrderField;
	
	public long getVisualOrder() {
		return VisualOrderField;
	}
	
	public void setVisualOrder(long value) {
		registerChangedField("VisualOrder");
		VisualOrderField = value;
	}
	
	/**
	 * DistributionRule through DistributionRule5 are five independent String fields, each reported
	 * under its own name, and nothing ties one to another.
	 */
	@XStreamAlias("DistributionRule")
	private String DistributionRuleField;
	
	public String getDistributionRule() {
		return DistributionRuleField;
	}
	
	public void setDistributionRule(String value) {
		registerChangedField("DistributionRule");
		DistributionRuleField = value;
	}
	
	@XStreamAlias("LocationCode")
	private long LocationCodeField;
	
	public long getLocationCode() {
		return LocationCodeField;
	}
	
	public void setLocationCode(long value) {
		registerChangedField("LocationCode");
		LocationCodeField = value;
	}
	
	@XStreamAlias("Project")
	private String ProjectField;
	
	public String getProject() {
		return ProjectField;
	}
	
	public void setProject(String value) {
		registerChangedField("Project");
		ProjectField = value;
	}
	
	@XStreamAlias("DistributionRule2")
	private String DistributionRule2Field;
	
	public String getDistributionRule2() {
		return DistributionRule2Field;
	}
	
	public void setDistributionRule2(String value) {
		registerChangedField("DistributionRule2");
		DistributionRule2Field = value;
	}
	
	@XStreamAlias("DistributionRule3")
	private String DistributionRule3Field;
	
	public String getDistributionRule3() {
		return DistributionRule3Field;
	}
	
	public void setDistributionRule3(String value) {
		registerChangedField("DistributionRule3");
		DistributionRule3Field = value;
	}
	
	@XStreamAlias("DistributionRule4")
	private String DistributionRule4Field;
	
	public String getDistributionRule4() {
		return DistributionRule4Field;
	}
	
	public void setDistributionRule4(String value) {
		registerChangedField("DistributionRule4");
		DistributionRule4Field = value;
	}
	
	@XStreamAlias("DistributionRule5")
	private String DistributionRule5Field;
	
	public String getDistributionRule5() {
		return DistributionRule5Field;
	}
	
	public void setDistributionRule5(String value) {
		registerChangedField("DistributionRule5");
		DistributionRule5Field = value;
	}
	
	@XStreamAlias("UoMEntry")
	private long UoMEntryField;
	
	public long getUoMEntry() {
		return UoMEntryField;
	}
	
	public void setUoMEntry(long value) {
		registerChangedField("UoMEntry");
		UoMEntryField = value;
	}
	
	/**
	 * UoMCode is held as a long, like UoMEntry, so it takes only whole numbers and reads 0 until
	 * set.
	 */
	@XStreamAlias("UoMCode")
	private long UoMCodeField;
	
	public long getUoMCode() {
		return UoMCodeField;
	}
	
	public void setUoMCode(long value) {
		registerChangedField("UoMCode");
		UoMCodeField = value;
	}
}

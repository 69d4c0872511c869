/*
 * Represents one line of an inventory count: identifiers, item and warehouse data, quantities,
 * target links, cost codes and status, held as XStream-mapped fields, plus three nested lists for
 * units of measure, serial numbers and batch numbers. Every setter passes the field's XML element
 * name to registerChangedField from DIData before storing the value, so the recorded name always
 * equals the field's @XStreamAlias; getters only read. XStream unmarshalling fills the fields by
 * reflection, which bypasses the setters and so the registration. Nested lists are held by
 * reference, so edits made to a list after it is set are not registered on this line.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryCountingLine")
public class InventoryCountingLine extends DIData {

	/**
	 * DocumentEntry and LineNumber are primitive longs, so a line never given them reads 0; nested
	 * entries carry their own DocumentEntry and line values, and nothing here keeps those in step
	 * with these.
	 */
	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	@XStreamAlias("LineNumber")
	private long LineNumberField;
	@XStreamAlias("ItemCode")
	private String ItemCodeField;
	@XStreamAlias("ItemDescription")
	private String ItemDescriptionField;
	/**
	 * Freeze, Counted and LineStatus are null until set; XStream writes an enum by its constant
	 * name, so a set value appears as text such as tYES or clsClosed.
	 */
	@XStreamAlias("Freeze")
	private FreezeType FreezeField;
	@XStreamAlias("WarehouseCode")
	private String WarehouseCodeField;
	@XStreamAlias("BinEntry")
	private long BinEntryField;
	/**
	 * All quantity fields are doubles that default to 0.0; none is computed from another here, so
	 * CountedQuantity, Variance and VariancePercentage hold only what a caller or unmarshalling
	 * put in them.
	 */
	@XStreamAlias("InWarehouseQuantity")
	private double InWarehouseQuantityField;
	@XStreamAlias("Counted")
	private CountedType CountedField;
	@XStreamAlias("UoMCode")
	private String UoMCodeField;
	@XStreamAlias("BarCode")
	private String BarCodeField;
	@XStreamAlias("UoMCountedQuantity")
	private double UoMCountedQuantityField;
	@XStreamAlias("ItemsPerUnit")
	private double ItemsPerUnitField;
	@XStreamAlias("CountedQuantity")
	private double CountedQuantityField;
	@XStreamAlias("Variance")
	private double VarianceField;
	@XStreamAlias("VariancePercentage")
	private double VariancePercentageField;
	@XStreamAlias("VisualOrder")
	private long VisualOrderField;
	/**
	 * The target fields are independent longs and a string; nothing here requires that they be set
	 * together.
	 */
	@XStreamAlias("TargetEntry")
	private long TargetEntryField;
	@XStreamAlias("TargetLine")
	private long TargetLineField;
	@XStreamAlias("TargetType")
	private long TargetTypeField;
	@XStreamAlias("TargetReference")
	private String TargetReferenceField;
	@XStreamAlias("ProjectCode")
	private String ProjectCodeField;
	@XStreamAlias("Manufacturer")
	private long ManufacturerField;
	@XStreamAlias("SupplierCatalogNo")
	private String SupplierCatalogNoField;
	@XStreamAlias("PreferredVendor")
	private String PreferredVendorField;
	/**
	 * The five costing codes are separate strings with no link between them, and each registers
	 * its own element name.
	 */
	@XStreamAlias("CostingCode")
	private String CostingCodeField;
	@XStreamAlias("CostingCode2")
	private String CostingCode2Field;
	@XStreamAlias("CostingCode3")
	private String CostingCode3Field;
	@XStreamAlias("CostingCode4")
	private String CostingCode4Field;
	@XStreamAlias("CostingCode5")
	private String CostingCode5Field;
	@XStreamAlias("Remarks")
	private String RemarksField;
	@XStreamAlias("LineStatus")
	private LineStatusType LineStatusField;
	/**
	 * The three nested lists start as null, not empty, so a caller must create and set a list
	 * before adding entries to it through the getter.
	 */
	@XStreamAlias("InventoryCountingLineUoMs")
	private InventoryCountingLineUoMs InventoryCountingLineUoMsField;
	@XStreamAlias("InventoryCountingSerialNumbers")
	private InventoryCountingSerialNumbers InventoryCountingSerialNumbersField;
	@XStreamAlias("InventoryCountingBatchNumbers")
	private InventoryCountingBatchNumbers InventoryCountingBatchNumbersField;
	
	
	public InventoryCountingLine() {
	}

	public long getDocumentEntry() {
		return DocumentEntryField;
	}

	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}

	public long getLineNumber() {
		return LineNumberField;
	}

	public void setLineNumber(long value) {
		registerChangedField("LineNumber");
		this.LineNumberField = value;
	}

	public String getItemCode() {
		return ItemCodeField;
	}

	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		this.ItemCodeField = value;
	}

	public String getItemDescription() {
		return ItemDescriptionField;
	}

	public void setItemDescription(String value) {
		registerChangedField("ItemDescription");
		this.ItemDescriptionField = value;
	}

	public FreezeType getFreeze() {
		return FreezeField;
	}

	/**
	 * For example, setFreeze(FreezeType.tYES) records "Freeze" and stores tYES; passing null also
	 * records the name and clears the field.
	 */
	public void setFreeze(FreezeType value) {
		registerChangedField("Freeze");
		this.FreezeField = value;
	}

	public String getWarehouseCode() {
		return WarehouseCodeField;
	}

	public void setWarehouseCode(String value) {
		registerChangedField("WarehouseCode");
		this.WarehouseCodeField = value;
	}

	public long getBinEntry() {
		return BinEntryField;
	}

	public void setBinEntry(long value) {
		registerChangedField("BinEntry");
		this.BinEntryField = value;
	}

	public double getInWarehouseQuantity() {
		return InWarehouseQuantityField;
	}

	public void setInWarehouseQuantity(double value) {
		registerChangedField("InWarehouseQuantity");
		this.InWarehouseQuantityField = value;
	}

	public CountedType getCounted() {
		return CountedField;
	}

	public void setCounted(CountedType value) {
		registerChangedField("Counted");
		this.CountedField = value;
	}

	public String getUoMCode() {
		return UoMCodeField;
	}

	public void setUoMCode(String value) {
		registerChangedField("UoMCode");
		this.UoMCodeField = value;
	}

	public String getBarCode() {
		return BarCodeField;
	}

	public void setBarCode(String value) {
		registerChangedField("BarCode");
		this.BarCodeField = value;
	}

	public double getUoMCountedQuantity() {
		return UoMCountedQuantityField;
	}

	public void setUoMCountedQuantity(double value) {
		registerChangedField("UoMCountedQuantity");
		this.UoMCountedQuantityField = value;
	}

	public double getItemsPerUnit() {
		return ItemsPerUnitField;
	}

	public void setItemsPerUnit(double value) {
		registerChangedField("ItemsPerUnit");
		this.ItemsPerUnitField = value;
	}

	public double getCountedQuantity() {
		return CountedQuantityField;
	}

	/**
	 * Setting CountedQuantity changes no other quantity field; UoMCountedQuantity, ItemsPerUnit,
	 * Variance and VariancePercentage keep their earlier values.
	 */
	public void setCountedQuantity(double value) {
		registerChangedField("CountedQuantity");
		this.CountedQuantityField = value;
	}

	public double getVariance() {
		return VarianceField;
	}

	public void setVariance(double value) {
		registerChangedField("Variance");
		this.VarianceField = value;
	}

	public double getVariancePercentage() {
		return VariancePercentageField;
	}

	public void setVariancePercentage(double value) {
		registerChangedField("VariancePercentage");
		this.VariancePercentageField = value;
	}

	public long getVisualOrder() {
		return VisualOrderField;
	}

	public void setVisualOrder(long value) {
		registerChangedField("VisualOrder");
		this.VisualOrderField = value;
	}

	public long getTargetEntry() {
		return TargetEntryField;
	}

	public void setTargetEntry(long value) {
		registerChangedField("TargetEntry");
		this.TargetEntryField = value;
	}

	public long getTargetLine() {
		return TargetLineField;
	}

	public void setTargetLine(long value) {
		registerChangedField("TargetLine");
		this.TargetLineField = value;
	}

	public long getTargetType() {
		return TargetTypeField;
	}

	public void setTargetType(long value) {
		registerChangedField("TargetType");
		this.TargetTypeField = value;
	}

	public String getTargetReference() {
		return TargetReferenceField;
	}

	public void setTargetReference(String value) {
		registerChangedField("TargetReference");
		this.TargetReferenceField = value;
	}

	public String getProjectCode() {
		return ProjectCodeField;
	}

	public void setProjectCode(String value) {
		registerChangedField("ProjectCode");
		this.ProjectCodeField = value;
	}

	public long getManufacturer() {
		return ManufacturerField;
	}

	public void setManufacturer(long value) {
		registerChangedField("Manufacturer");
		this.ManufacturerField = value;
	}

	public String getSupplierCatalogNo() {
		return SupplierCatalogNoField;
	}

	public void setSupplierCatalogNo(String value) {
		registerChangedField("SupplierCatalogNo");
		this.SupplierCatalogNoField = value;
	}

	public String getPreferredVendor() {
		return PreferredVendorField;
	}

	public void setPreferredVendor(String value) {
		registerChangedField("PreferredVendor");
		this.PreferredVendorField = value;
	}

	public String getCostingCode() {
		return CostingCodeField;
	}

	public void setCostingCode(String value) {
		registerChangedField("CostingCode");
		this.CostingCodeField = value;
	}

	public String getCostingCode2() {
		return CostingCode2Field;
	}

	public void setCostingCode2(String value) {
		registerChangedField("CostingCode2");
		this.CostingCode2Field = value;
	}

	public String getCostingCode3() {
		return CostingCode3Field;
	}

	public void setCostingCode3(String value) {
		registerChangedField("CostingCode3");
		this.CostingCode3Field = value;
	}

	public String getCostingCode4() {
		return CostingCode4Field;
	}

	public void setCostingCode4(String value) {
		registerChangedField("CostingCode4");
		this.CostingCode4Field = value;
	}

	public String getCostingCode5() {
		return CostingCode5Field;
	}

	public void setCostingCode5(String value) {
		registerChangedField("CostingCode5");
		this.CostingCode5Field = value;
	}

	public String getRemarks() {
		return RemarksField;
	}

	public void setRemarks(String value) {
		registerChangedField("Remarks");
		this.RemarksField = value;
	}

	public LineStatusType getLineStatus() {
		return LineStatusField;
	}

	public void setLineStatus(LineStatusType value) {
		registerChangedField("LineStatus");
		this.LineStatusField = value;
	}

	public InventoryCountingLineUoMs getInventoryCountingLineUoMs() {
		return InventoryCountingLineUoMsField;
	}

	/**
	 * The list is stored by reference, and the list classes add nothing to ArrayList, so entries
	 * added to it later become part of this line's data without another registerChangedField call.
	 */
	public void setInventoryCountingLineUoMs(InventoryCountingLineUoMs value) {
		registerChangedField("InventoryCountingLineUoMs");
		this.InventoryCountingLineUoMsField = value;
	}

	public InventoryCountingSerialNumbers getInventoryCountingSerialNumbers() {
		return InventoryCountingSerialNumbersField;
	}

	public void setInventoryCountingSerialNumbers(InventoryCountingSerialNumbers value) {
		registerChangedField("InventoryCountingSerialNumbers");
		this.InventoryCountingSerialNumbersField = value;
	}

	/**
	 * Returns the stored list itself, or null if none was set, so adding to the result changes
	 * this line directly.
	 */
	public InventoryCountingBatchNumbers getInventoryCountingBatchNumbers() {
		return InventoryCountingBatchNumbersField;
	}

	public void setInventoryCountingBatchNumbers(InventoryCountingBatchNumbers value) {
		registerChangedField("InventoryCountingBatchNumbers");
		this.InventoryCountingBatchNumbersField = value;
	}

	/**
	 * Constant names are what XStream writes and reads back, so renaming a constant breaks reading
	 * serialized data that used the old name.
	 */
	public enum FreezeType {
        tNO,
        tYES;
	}
	
	/**
	 * Has the same two-value form as FreezeType but is a separate type, so values of one cannot be
	 * assigned to the other.
	 */
	public enum CountedType {
        tNO,
        tYES;
	}
	
	/**
	 * Open and closed are the only line states defined; a line with no status set holds null
	 * rather than clsOpen.
	 */
	public enum LineStatusType {
        clsOpen,
        clsClosed;
	}
}

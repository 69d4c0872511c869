/*
 * Models one line of an inventory posting: item and warehouse, on-hand and counted quantities,
 * variance, price and total, source-document links, offset accounts, costing codes and
 * unit-of-measure data. It also holds three child lists for UoM rows, serial numbers and batch
 * entries. Each setter registers the field's XML alias through registerChangedField and then
 * stores the value, while getters only read. No quantity, variance or total is computed from
 * another here, so any agreement among them comes entirely from whoever sets them.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * This alias fixes the element name InventoryPostingLine, independent of the package or class
 * name.
 */
@XStreamAlias("InventoryPostingLine")
public class InventoryPostingLine extends DIData {
    /**
     * DocumentEntry and LineNumber default to 0. Nothing here copies them from the owning header,
     * so a line built in code keeps 0 until its setters are called.
     */
    @XStreamAlias("DocumentEntry")
    private long DocumentEntryField;
    @XStreamAlias("LineNumber")
    private long LineNumberField;
    /**
     * ItemCode, ItemDescription and WarehouseCode are strings that default to null and are stored
     * without validation.
     */
    @XStreamAlias("ItemCode")
    private String ItemCodeField;
    @XStreamAlias("ItemDescription")
    private String ItemDescriptionField;
    @XStreamAlias("WarehouseCode")
    private String WarehouseCodeField;
    /**
     * BinEntry is a long defaulting to 0, so a line with no bin set reads back as bin 0.
     */
    @XStreamAlias("BinEntry")
    private long BinEntryField;
    /**
     * InWarehouseQuantity, Variance, VariancePercentage and CountedQuantity are stored
     * independently. For example, setting CountedQuantity to 12 on a line whose
     * InWarehouseQuantity is 10 leaves Variance at 0.0 (or its last value) rather than 2, and
     * leaves VariancePercentage unchanged too.
     */
    @XStreamAlias("InWarehouseQuantity")
    private double InWarehouseQuantityField;
    @XStreamAlias("BarCode")
    private String BarCodeField;
    @XStreamAlias("Variance")
    private double VarianceField;
    @XStreamAlias("VariancePercentage")
    private double VariancePercentageField;
    @XStreamAlias("CountedQuantity")
    private double CountedQuantityField;
    /**
     * Price and Total are independent doubles. A Price of 5 on a line counted at 12 does not make
     * Total 60 unless setTotal is called with it.
     */
    @XStreamAlias("Price")
    private double PriceField;
    /**
     * Currency is a free string, and nothing ties it to Price or Total.
     */
    @XStreamAlias("Currency")
    private String CurrencyField;
    @XStreamAlias("Total")
    private double TotalField;
    /**
     * VisualOrder is separate from LineNumber, so display position and line number can differ.
     * Both default to 0.
     */
    @XStreamAlias("VisualOrder")
    private long VisualOrderField;
    /**
     * The line's CountDate and CountTime are separate from the header's fields of the same names,
     * and setting one never touches the other.
     */
    @XStreamAlias("CountDate")
    private String CountDateField;
    @XStreamAlias("CountTime")
    private String CountTimeField;
    /**
     * BaseEntry, BaseLine and BaseType default to 0, so a line without a source document reports 0
     * for each. BaseType is a plain long stored as given.
     */
    @XStreamAlias("BaseEntry")
    private long BaseEntryField;
    @XStreamAlias("BaseLine")
    private long BaseLineField;
    @XStreamAlias("BaseType")
    private long BaseTypeField;
    /**
     * BaseReference is a string kept apart from the numeric BaseEntry, and nothing keeps the two
     * in step.
     */
    @XStreamAlias("BaseReference")
    private String BaseReferenceField;
    @XStreamAlias("Remarks")
    private String RemarksField;
    /**
     * The increase and decrease offset accounts are two independent strings. This class does not
     * pick one based on the sign of the variance.
     */
    @XStreamAlias("InventoryOffsetIncreaseAccount")
    private String InventoryOffsetIncreaseAccountField;
    @XStreamAlias("InventoryOffsetDecreaseAccount")
    private String InventoryOffsetDecreaseAccountField;
    @XStreamAlias("ProjectCode")
    private String ProjectCodeField;
    /**
     * Manufacturer is a long defaulting to 0, whereas SupplierCatalogNo and PreferredVendor are
     * strings defaulting to null.
     */
    @XStreamAlias("Manufacturer")
    private long ManufacturerField;
    @XStreamAlias("SupplierCatalogNo")
    private String SupplierCatalogNoField;
    @XStreamAlias("PreferredVendor")
    private String PreferredVendorField;
    /**
     * CostingCode has no numeral while the next four run from 2 to 5, and each alias and
     * registered name uses exactly that spelling. A sixth code would need its own field, alias and
     * accessor pair.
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
    /**
     * UoMCode, UoMCountedQuantity and ItemsPerUnit are stored with no conversion. Setting
     * UoMCountedQuantity to 3 and ItemsPerUnit to 12 does not set CountedQuantity to 36.
     */
    @XStreamAlias("UoMCode")
    private String UoMCodeField;
    @XStreamAlias("UoMCountedQuantity")
    private double UoMCountedQuantityField;
    @XStreamAlias("ItemsPerUnit")
    private double ItemsPerUnitField;
    /**
     * AllowBinNegativeQuantityField is null until set, which is a different state from tNO.
     * XStream writes a set value by its constant name.
     */
    @XStreamAlias("AllowBinNegativeQuantity")
    private AllowBinNegativeQuantityType AllowBinNegativeQuantityField;
    /**
     * The three child lists start null and are held by reference. Their getters return the same
     * list object, so adding UoM rows, serial numbers or batch entries to it changes this line
     * without any registerChangedField call.
     */
    @XStreamAlias("InventoryPostingLineUoMs")
    private InventoryPostingLineUoMs InventoryPostingLineUoMsField;
    @XStreamAlias("InventoryPostingSerialNumbers")
    private InventoryPostingSerialNumbers InventoryPostingSerialNumbersField;
    @XStreamAlias("InventoryPostingBatchNumbers")
    private InventoryPostingBatchNumbers InventoryPostingBatchNumbersField;
    
    /**
     * A two-valued flag. Because the field can also be null, readers face three states, not two.
     */
    public enum AllowBinNegativeQuantityType {
        tNO,

        tYES,
    }

    /**
     * @return This field will specify the entry number of the inventory posting document, to which the line belongs.
     */
    public long getDocumentEntry() {
        return DocumentEntryField;
    }

    public void setDocumentEntry(long value) {
        // Every setter registers the alias before assigning. It makes that call even when the
        // value is unchanged, so setting a field to its current value still reaches
        // registerChangedField.
        registerChangedField("DocumentEntry");
        this.DocumentEntryField = value;
    }

    /**
     * @return The line number of the inventory posting document line.
     */
    public long getLineNumber() {
        return LineNumberField;
    }

    public void setLineNumber(long value) {
        registerChangedField("LineNumber");
        this.LineNumberField = value;
    }

    /**
     * @return Number of the item in an inventory posting document.
     */
    public String getItemCode() {
        return ItemCodeField;
    }

    public void setItemCode(String value) {
        registerChangedField("ItemCode");
        this.ItemCodeField = value;
    }

    /**
     * @return Description of the item in an inventory posting document.
     */
    public String getItemDescription() {
        return ItemDescriptionField;
    }

    public void setItemDescription(String value) {
        registerChangedField("ItemDescription");
        this.ItemDescriptionField = value;
    }

    /**
     * @return The warehouse, in which the item is stored.
     */
    public String getWarehouseCode() {
        return WarehouseCodeField;
    }

    public void setWarehouseCode(String value) {
        registerChangedField("WarehouseCode");
        this.WarehouseCodeField = value;
    }

    /**
     * @return Identifier of the bin location on the inventory posting document line.
     */
    public long getBinEntry() {
        return BinEntryField;
    }

    public void setBinEntry(long value) {
        registerChangedField("BinEntry");
        this.BinEntryField = value;
    }

    /**
     * @return The quantity of the item in the warehouse.
     */
    public double getInWarehouseQuantity() {
        return InWarehouseQuantityField;
    }

    public void setInWarehouseQuantity(double value) {
        registerChangedField("InWarehouseQuantity");
        this.InWarehouseQuantityField = value;
    }

    /**
     * @return Barcode of the item.
     */
    public String getBarCode() {
        return BarCodeField;
    }

    public void setBarCode(String value) {
        registerChangedField("BarCode");
        this.BarCodeField = value;
    }

    /**
     * @return Variance on the line of the inventory posting document.
     */
    public double getVariance() {
        return VarianceField;
    }

    public void setVariance(double value) {
        registerChangedField("Variance");
        this.VarianceField = value;
    }

    /**
     * @return The actual variance of the counted quantity from the on hand quantity.
     */
    public double getVariancePercentage() {
        return VariancePercentageField;
    }

    public void setVariancePercentage(double value) {
        registerChangedField("VariancePercentage");
        this.VariancePercentageField = value;
    }

    /**
     * @return The quantity counted.
     */
    public double getCountedQuantity() {
        return CountedQuantityField;
    }

    public void setCountedQuantity(double value) {
        // Only CountedQuantity changes here; Variance, VariancePercentage and Total keep whatever
        // values they had.
        registerChangedField("CountedQuantity");
        this.CountedQuantityField = value;
    }

    /**
     * @return Price of the item on the line of the inventory posting document.
     */
    public double getPrice() {
        return PriceField;
    }

    public void setPrice(double value) {
        // Price is stored as given, and Total is not recalculated from it.
        registerChangedField("Price");
        this.PriceField = value;
    }

    /**
     * @return The Currency of the item on the line of the inventory posting document.
     */
    public String getCurrency() {
        return CurrencyField;
    }

    public void setCurrency(String value) {
        registerChangedField("Currency");
        this.CurrencyField = value;
    }

    /**
     * @return The total amount for a line of the inventory posting document or item type.
     */
    public double getTotal() {
        return TotalField;
    }

    public void setTotal(double value) {
        registerChangedField("Total");
        this.TotalField = value;
    }

    /**
     * @return The number that indicates the place of the current line of the document in the list of lines.
     */
    public long getVisualOrder() {
        return VisualOrderField;
    }

    public void setVisualOrder(long value) {
        registerChangedField("VisualOrder");
        this.VisualOrderField = value;
    }

    /**
     * @return The date that the user enters the count for this item.
     */
    public String getCountDate() {
        return CountDateField;
    }

    public void setCountDate(String value) {
        registerChangedField("CountDate");
        this.CountDateField = value;
    }

    /**
     * @return The time that the user enters the count for this item.
     */
    public String getCountTime() {
        return CountTimeField;
    }

    public void setCountTime(String value) {
        registerChangedField("CountTime");
        this.CountTimeField = value;
    }

    /**
     * @return Source document number.
     */
    public long getBaseEntry() {
        return BaseEntryField;
    }

    public void setBaseEntry(long value) {
        registerChangedField("BaseEntry");
        this.BaseEntryField = value;
    }

    /**
     * @return Line Number of the source document line
     */
    public long getBaseLine() {
        return BaseLineField;
    }

    public void setBaseLine(long value) {
        registerChangedField("BaseLine");
        this.BaseLineField = value;
    }

    /**
     * @return The type of document that was used as a source document to the inventory posting document.
     */
    public long getBaseType() {
        return BaseTypeField;
    }

    public void setBaseType(long value) {
        registerChangedField("BaseType");
        this.BaseTypeField = value;
    }

    /**
     * @return This field can be used as a cross reference to your document.
     */
    public String getBaseReference() {
        return BaseReferenceField;
    }

    public void setBaseReference(String value) {
        registerChangedField("BaseReference");
        this.BaseReferenceField = value;
    }

    /**
     * @return Comments of user.
     */
    public String getRemarks() {
        return RemarksField;
    }

    public void setRemarks(String value) {
        registerChangedField("Remarks");
        this.RemarksField = value;
    }

    /**
     * @return This field will specify the General Ledger Account in which the increase in quantity will be recorded.
     */
    public String getInventoryOffsetIncreaseAccount() {
        return InventoryOffsetIncreaseAccountField;
    }

    public void setInventoryOffsetIncreaseAccount(String value) {
        registerChangedField("InventoryOffsetIncreaseAccount");
        this.InventoryOffsetIncreaseAccountField = value;
    }

    /**
     * @return This field will specify the General Ledger Account in which the decrease in quantity will be recorded.
     */
    public String getInventoryOffsetDecreaseAccount() {
        return InventoryOffsetDecreaseAccountField;
    }

    public void setInventoryOffsetDecreaseAccount(String value) {
        registerChangedField("InventoryOffsetDecreaseAccount");
        this.InventoryOffsetDecreaseAccountField = value;
    }

    /**
     * @return The project code of the line.
     */
    public String getProjectCode() {
        return ProjectCodeField;
    }

    public void setProjectCode(String value) {
        registerChangedField("ProjectCode");
        this.ProjectCodeField = value;
    }

    /**
     * @return Identification number of the item's manufacturer.
     */
    public long getManufacturer() {
        return ManufacturerField;
    }

    public void setManufacturer(long value) {
        registerChangedField("Manufacturer");
        this.ManufacturerField = value;
    }

    /**
     * @return Identifying number used by item's main supplier.
     */
    public String getSupplierCatalogNo() {
        return SupplierCatalogNoField;
    }

    public void setSupplierCatalogNo(String value) {
        registerChangedField("SupplierCatalogNo");
        this.SupplierCatalogNoField = value;
    }

    /**
     * @return The supplier of the item specified by the user.
     */
    public String getPreferredVendor() {
        return PreferredVendorField;
    }

    public void setPreferredVendor(String value) {
        registerChangedField("PreferredVendor");
        this.PreferredVendorField = value;
    }

    /**
     * @return This field has the code that is used to categorize an inventory posting document according to the first distribution rule.
     */
    public String getCostingCode() {
        return CostingCodeField;
    }

    public void setCostingCode(String value) {
        registerChangedField("CostingCode");
        this.CostingCodeField = value;
    }

    /**
     * @return This field has the code that is used to categorize an inventory posting document according to the second distribution rule.
     */
    public String getCostingCode2() {
        return CostingCode2Field;
    }

    public void setCostingCode2(String value) {
        registerChangedField("CostingCode2");
        this.CostingCode2Field = value;
    }

    /**
     * @return This field has the code that is used to categorize an inventory posting document according to the Third distribution rule.
     */
    public String getCostingCode3() {
        return CostingCode3Field;
    }

    public void setCostingCode3(String value) {
        registerChangedField("CostingCode3");
        this.CostingCode3Field = value;
    }

    /**
     * @return This field has the code that is used to categorize an inventory posting document according to the Fourth distribution rule.
     */
    public String getCostingCode4() {
        return CostingCode4Field;
    }

    public void setCostingCode4(String value) {
        registerChangedField("CostingCode4");
        this.CostingCode4Field = value;
    }

    /**
     * @return This field has the code that is used to categorize an inventory posting document according to the Fifth distribution rule.
     */
    public String getCostingCode5() {
        return CostingCode5Field;
    }

    public void setCostingCode5(String value) {
        registerChangedField("CostingCode5");
        this.CostingCode5Field = value;
    }

    /**
     * @return This field will hold the value for the unit of measure code.
     */
    public String getUoMCode() {
        return UoMCodeField;
    }

    public void setUoMCode(String value) {
        registerChangedField("UoMCode");
        this.UoMCodeField = value;
    }

    /**
     * @return This field will specify the value for the counted quantity measured in the inventory UoM for this item.
     */
    public double getUoMCountedQuantity() {
        return UoMCountedQuantityField;
    }

    public void setUoMCountedQuantity(double value) {
        // Stores the UoM-based count only; CountedQuantity and ItemsPerUnit are left untouched.
        registerChangedField("UoMCountedQuantity");
        this.UoMCountedQuantityField = value;
    }

    /**
     * @return This field will specify the value for the items per unit for this item.
     */
    public double getItemsPerUnit() {
        return ItemsPerUnitField;
    }

    public void setItemsPerUnit(double value) {
        registerChangedField("ItemsPerUnit");
        this.ItemsPerUnitField = value;
    }

    /**
     * @return This field will specify whether documents are allowed to create negative stock for this item on the inventory posting document's line.
     */
    public AllowBinNegativeQuantityType getAllowBinNegativeQuantity() {
        return AllowBinNegativeQuantityField;
    }

    public void setAllowBinNegativeQuantity(AllowBinNegativeQuantityType value) {
        registerChangedField("AllowBinNegativeQuantity");
        this.AllowBinNegativeQuantityField = value;
    }

    /**
     * @return This field will hold the value for the inventory posting document line UoM.
     */
    public InventoryPostingLineUoMs getInventoryPostingLineUoMs() {
        // A null return means no UoM list was set or read from XML, so callers must check before
        // adding rows.
        return InventoryPostingLineUoMsField;
    }

    public void setInventoryPostingLineUoMs(InventoryPostingLineUoMs value) {
        // Passing a list registers the collection once. Later edits to that same list object do
        // not call registerChangedField again.
        registerChangedField("InventoryPostingLineUoMs");
        this.InventoryPostingLineUoMsField = value;
    }

    /**
     * @return This field will hold the value for the inventory posting document line serial numbers.
     */
    public InventoryPostingSerialNumbers getInventoryPostingSerialNumbers() {
        return InventoryPostingSerialNumbersField;
    }

    public void setInventoryPostingSerialNumbers(InventoryPostingSerialNumbers value) {
        registerChangedField("InventoryPostingSerialNumbers");
        this.InventoryPostingSerialNumbersField = value;
    }

    /**
     * @return This field will hold the value for the inventory posting document line batch numbers.
     */
    public InventoryPostingBatchNumbers getInventoryPostingBatchNumbers() {
        // May return null. Its entries' BaseLineNumber is not checked against this line's
        // LineNumber.
        return InventoryPostingBatchNumbersField;
    }

    public void setInventoryPostingBatchNumbers(InventoryPostingBatchNumbers value) {
        // Replacing the batch list registers InventoryPostingBatchNumbers on this line. Setters
        // called on the entries themselves register on those entries, not on the line.
        registerChangedField("InventoryPostingBatchNumbers");
        this.InventoryPostingBatchNumbersField = value;
    }
}

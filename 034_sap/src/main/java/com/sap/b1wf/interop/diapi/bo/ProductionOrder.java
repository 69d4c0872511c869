/*
 * Holds a production order: identifiers, status, type and origin, quantities, dates, cost
 * assignments and two line collections. Each field is mapped to an element of the same name by its
 * XStream alias. Every setter hands the element name to the inherited registerChangedField and
 * then stores the value, while getters only read. Dates are carried as strings, enums as named
 * constants, and user-defined fields through the inherited LazyGetFields. The line collections are
 * stored by reference, so they can change without any setter being called.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/// <summary>
/// Represents a Production Order object
/// </summary>
@XStreamAlias("ProductionOrder")
public class ProductionOrder extends DIData {

    /**
     * Numeric keys are primitive longs, so an order that was never read in or assigned reports 0
     * for AbsoluteEntry, DocumentNumber and Series. In this class 0 cannot be told apart from an
     * explicit zero.
     */
    @XStreamAlias("AbsoluteEntry")
    private long AbsoluteEntryField;

    @XStreamAlias("DocumentNumber")
    private long DocumentNumberField;

    @XStreamAlias("Series")
    private long SeriesField;

    @XStreamAlias("ItemNo")
    private String ItemNoField;

    @XStreamAlias("ProductionOrderStatus")
    private ProductionOrderStatusType ProductionOrderStatusField;

    @XStreamAlias("ProductionOrderType")
    private ProductionOrderTypeType ProductionOrderTypeField;

    /**
     * Planned, completed and rejected quantities are independent doubles. Nothing here checks that
     * completed plus rejected stays within planned: 10 planned with 8 completed and 5 rejected is
     * stored as given.
     */
    @XStreamAlias("PlannedQuantity")
    private double PlannedQuantityField;

    @XStreamAlias("CompletedQuantity")
    private double CompletedQuantityField;

    @XStreamAlias("RejectedQuantity")
    private double RejectedQuantityField;

    /**
     * Dates are plain strings. This class never parses them, checks their format or orders them
     * against DueDate, ClosingDate or ReleaseDate.
     */
    @XStreamAlias("PostingDate")
    private String PostingDateField;

    @XStreamAlias("DueDate")
    private String DueDateField;

    /**
     * Origin entry and origin number are separate longs beside the ProductionOrderOrigin enum, and
     * nothing here keeps the three consistent. A bopooManual origin can still carry a nonzero
     * origin entry.
     */
    @XStreamAlias("ProductionOrderOriginEntry")
    private long ProductionOrderOriginEntryField;

    @XStreamAlias("ProductionOrderOriginNumber")
    private long ProductionOrderOriginNumberField;

    @XStreamAlias("ProductionOrderOrigin")
    private ProductionOrderOriginType ProductionOrderOriginField;

    /**
     * Primitive like the other numeric fields, so it reads 0 until set.
     */
    @XStreamAlias("UserSignature")
    private long UserSignatureField;

    @XStreamAlias("Remarks")
    private String RemarksField;

    @XStreamAlias("ClosingDate")
    private String ClosingDateField;

    @XStreamAlias("ReleaseDate")
    private String ReleaseDateField;

    @XStreamAlias("CustomerCode")
    private String CustomerCodeField;

    @XStreamAlias("Warehouse")
    private String WarehouseField;

    @XStreamAlias("InventoryUOM")
    private String InventoryUOMField;

    @XStreamAlias("JournalRemarks")
    private String JournalRemarksField;

    @XStreamAlias("TransactionNumber")
    private long TransactionNumberField;

    @XStreamAlias("CreationDate")
    private String CreationDateField;

    /**
     * A two-constant enum rather than a boolean, so this field has three states: null, tNO and
     * tYES.
     */
    @XStreamAlias("Printed")
    private PrintedType PrintedField;

    @XStreamAlias("DistributionRule")
    private String DistributionRuleField;

    @XStreamAlias("Project")
    private String ProjectField;

    @XStreamAlias("DistributionRule2")
    private String DistributionRule2Field;

    @XStreamAlias("DistributionRule3")
    private String DistributionRule3Field;

    @XStreamAlias("DistributionRule4")
    private String DistributionRule4Field;

    @XStreamAlias("DistributionRule5")
    private String DistributionRule5Field;

    /**
     * UoMEntry is a number while InventoryUOM is a string; each is set on its own and neither
     * updates the other.
     */
    @XStreamAlias("UoMEntry")
    private long UoMEntryField;

    /**
     * Both collections start as null, so a caller reading lines must handle null before iterating.
     */
    @XStreamAlias("ProductionOrderLines")
    private ProductionOrderLines ProductionOrderLinesField;

    @XStreamAlias("ProductionOrdersSalesOrderLines")
    private ProductionOrdersSalesOrderLines ProductionOrdersSalesOrderLinesField;

    /// <summary>
    /// Gets property value of the User Defined Fields
    /// </summary>
    public UserFields getUserFields() {

        // Delegates to the inherited LazyGetFields; no field declared in this class holds
        // user-defined fields.
        return LazyGetFields();

    }

    /// <summary>
    /// Gets or sets the value of the document key property
    /// </summary>
    public long getAbsoluteEntry() {
        return AbsoluteEntryField;
    }

    public void setAbsoluteEntry(long value) {
        // The key is registered through the same call as any data field; this class gives it no
        // special handling.
        registerChangedField("AbsoluteEntry");
        AbsoluteEntryField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document No. property
    /// </summary>
    public long getDocumentNumber() {
        return DocumentNumberField;
    }

    public void setDocumentNumber(long value) {
        registerChangedField("DocumentNumber");
        DocumentNumberField = value;
    }

    /// <summary>
    /// Gets or sets the value of the Series property
    /// </summary>
    public long getSeries() {
        return SeriesField;
    }

    public void setSeries(long value) {
        registerChangedField("Series");
        SeriesField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Item No. property
    /// </summary>
    public String getItemNo() {
        return ItemNoField;
    }

    public void setItemNo(String value) {
        registerChangedField("ItemNo");
        ItemNoField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Status property
    /// </summary>
    public ProductionOrderStatusType getProductionOrderStatus() {
        return ProductionOrderStatusField;
    }

    public void setProductionOrderStatus(ProductionOrderStatusType value) {
        // Any status is accepted in any order. Going from boposClosed back to boposPlanned is
        // stored without complaint, because no transition rule is coded here.
        registerChangedField("ProductionOrderStatus");
        ProductionOrderStatusField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Type property
    /// </summary>
    public ProductionOrderTypeType getProductionOrderType() {
        return ProductionOrderTypeField;
    }

    public void setProductionOrderType(ProductionOrderTypeType value) {
        registerChangedField("ProductionOrderType");
        ProductionOrderTypeField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Planned Quantity property
    /// </summary>
    public double getPlannedQuantity() {
        return PlannedQuantityField;
    }

    public void setPlannedQuantity(double value) {
        // A zero or negative planned quantity is stored as given.
        registerChangedField("PlannedQuantity");
        PlannedQuantityField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Completed Quantity property
    /// </summary>
    public double getCompletedQuantity() {
        return CompletedQuantityField;
    }

    public void setCompletedQuantity(double value) {
        registerChangedField("CompletedQuantity");
        CompletedQuantityField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Rejected Quantity property
    /// </summary>
    public double getRejectedQuantity() {
        return RejectedQuantityField;
    }

    public void setRejectedQuantity(double value) {
        registerChangedField("RejectedQuantity");
        RejectedQuantityField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Posting Date property
    /// </summary>
    public String getPostingDate() {
        return PostingDateField;
    }

    public void setPostingDate(String value) {
        // Stores the string unchanged, so the same date written in two formats gives two different
        // values.
        registerChangedField("PostingDate");
        PostingDateField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Due Date property
    /// </summary>
    public String getDueDate() {
        return DueDateField;
    }

    public void setDueDate(String value) {
        registerChangedField("DueDate");
        DueDateField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Production Order Origin Entry property
    /// </summary>
    public long getProductionOrderOriginEntry() {
        return ProductionOrderOriginEntryField;
    }

    public void setProductionOrderOriginEntry(long value) {
        registerChangedField("ProductionOrderOriginEntry");
        ProductionOrderOriginEntryField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Production Order Origin Document No. property
    /// </summary>
    public long getProductionOrderOriginNumber() {
        return ProductionOrderOriginNumberField;
    }

    public void setProductionOrderOriginNumber(long value) {
        registerChangedField("ProductionOrderOriginNumber");
        ProductionOrderOriginNumberField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Production Order Origin property
    /// </summary>
    public ProductionOrderOriginType getProductionOrderOrigin() {
        return ProductionOrderOriginField;
    }

    public void setProductionOrderOrigin(ProductionOrderOriginType value) {
        // Records only the origin kind; the origin entry and origin number keep whatever they
        // held.
        registerChangedField("ProductionOrderOrigin");
        ProductionOrderOriginField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document User Id property
    /// </summary>
    public long getUserSignature() {
        return UserSignatureField;
    }

    public void setUserSignature(long value) {
        registerChangedField("UserSignature");
        UserSignatureField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Remarks property
    /// </summary>
    public String getRemarks() {
        return RemarksField;
    }

    public void setRemarks(String value) {
        registerChangedField("Remarks");
        RemarksField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Closing Date property
    /// </summary>
    public String getClosingDate() {
        return ClosingDateField;
    }

    public void setClosingDate(String value) {
        registerChangedField("ClosingDate");
        ClosingDateField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Release Date property
    /// </summary>
    public String getReleaseDate() {
        return ReleaseDateField;
    }

    public void setReleaseDate(String value) {
        registerChangedField("ReleaseDate");
        ReleaseDateField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Customer Code property
    /// </summary>
    public String getCustomerCode() {
        return CustomerCodeField;
    }

    public void setCustomerCode(String value) {
        registerChangedField("CustomerCode");
        CustomerCodeField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Warehouse property
    /// </summary>
    public String getWarehouse() {
        return WarehouseField;
    }

    public void setWarehouse(String value) {
        registerChangedField("Warehouse");
        WarehouseField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Inventory UOM property
    /// </summary>
    public String getInventoryUOM() {
        return InventoryUOMField;
    }

    public void setInventoryUOM(String value) {
        registerChangedField("InventoryUOM");
        InventoryUOMField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Journal Remarks property
    /// </summary>
    public String getJournalRemarks() {
        return JournalRemarksField;
    }

    public void setJournalRemarks(String value) {
        registerChangedField("JournalRemarks");
        JournalRemarksField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Transaction Number property
    /// </summary>
    public long getTransactionNumber() {
        return TransactionNumberField;
    }

    public void setTransactionNumber(long value) {
        registerChangedField("TransactionNumber");
        TransactionNumberField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Creation Date property
    /// </summary>
    public String getCreationDate() {
        return CreationDateField;
    }

    public void setCreationDate(String value) {
        registerChangedField("CreationDate");
        CreationDateField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Print status property
    /// </summary>
    public PrintedType getPrinted() {
        return PrintedField;
    }

    public void setPrinted(PrintedType value) {
        // Null is accepted; it clears the print state and still registers Printed.
        registerChangedField("Printed");
        PrintedField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Distribution rule property
    /// </summary>
    public String getDistributionRule() {
        return DistributionRuleField;
    }

    public void setDistributionRule(String value) {
        registerChangedField("DistributionRule");
        DistributionRuleField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Project property
    /// </summary>
    public String getProject() {
        return ProjectField;
    }

    public void setProject(String value) {
        registerChangedField("Project");
        ProjectField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Distribution rule 2 property
    /// </summary>
    public String getDistributionRule2() {
        return DistributionRule2Field;
    }

    public void setDistributionRule2(String value) {
        registerChangedField("DistributionRule2");
        DistributionRule2Field = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Distribution rule 3 property
    /// </summary>
    public String getDistributionRule3() {
        return DistributionRule3Field;
    }

    public void setDistributionRule3(String value) {
        registerChangedField("DistributionRule3");
        DistributionRule3Field = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Distribution rule 4 property
    /// </summary>
    public String getDistributionRule4() {
        return DistributionRule4Field;
    }

    public void setDistributionRule4(String value) {
        registerChangedField("DistributionRule4");
        DistributionRule4Field = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Distribution rule 5 property
    /// </summary>
    public String getDistributionRule5() {
        return DistributionRule5Field;
    }

    public void setDistributionRule5(String value) {
        registerChangedField("DistributionRule5");
        DistributionRule5Field = value;
    }

    /// <summary>
    /// Gets or sets the value of the document UoM Entry property
    /// </summary>
    public long getUoMEntry() {
        return UoMEntryField;
    }

    public void setUoMEntry(long value) {
        registerChangedField("UoMEntry");
        UoMEntryField = value;
    }

    /// <summary>
    /// Gets the collection of production order line
    /// </summary>
    public ProductionOrderLines getProductionOrderLines() {
        // Returns the stored list object itself; changes made through it are not registered, while
        // replacing the list through the setter is registered.
        return ProductionOrderLinesField;
    }

    /**
     * Registers on every call, including one that passes the same list again.
     */
    public void setProductionOrderLines(ProductionOrderLines value) {
        registerChangedField("ProductionOrderLines");
        ProductionOrderLinesField = value;
    }

    /// <summary>
    /// Gets the collection of production order sales order line
    /// </summary>
    public ProductionOrdersSalesOrderLines getProductionOrdersSalesOrderLines() {
        return ProductionOrdersSalesOrderLinesField;
    }

    public void setProductionOrdersSalesOrderLines(ProductionOrdersSalesOrderLines value) {
        // Registers the whole collection under one element name, whatever its size and even when
        // it is null.
        registerChangedField("ProductionOrdersSalesOrderLines");
        ProductionOrdersSalesOrderLinesField = value;
    }

    /// <summary>
    /// Represents the type of Planned, Released, Cancelled or Closed on <c>ProductionOrder</c>
    /// </summary>
    public enum ProductionOrderStatusType {
        /**
         * XStream reads and writes these constants by name, so their exact spelling, prefix
         * included, is the text used for ProductionOrderStatus.
         */
        boposPlanned,
        boposReleased,
        boposClosed,
        boposCancelled
    }

    /// <summary>
    /// Represents the type of Standard, Special or Disassembly on <c>ProductionOrder</c>
    /// </summary>
    public enum ProductionOrderTypeType {
        bopotStandard,
        bopotSpecial,
        bopotDisassembly
    }

    /// <summary>
    /// Represents the type of Manual, MRP or Sales Order on <c>ProductionOrder</c>
    /// </summary>
    public enum ProductionOrderOriginType {
        bopooManual,
        bopooMRP,
        bopooSalesOrder
    }

    /// <summary>
    /// Represents the type of Yes/No on <c>ProductionOrder</c>
    /// </summary>
    public enum PrintedType {
        /**
         * Printed is mapped by these two names, so it holds only tNO, tYES or null.
         */
        tNO,
        tYES
    }

}

/*
 * Holds one landed-cost record as a DIData bean: header fields for numbering, dates, vendor and
 * broker codes and names, currency, amounts and status, plus two nested line lists. XStream maps
 * each private field to the XML element named in its alias, while callers use the getter/setter
 * pairs. Each setter passes that same element name to registerChangedField before assigning. Two
 * nested enums carry the closed flag and the customs-inventory flag as XML text. Nothing here
 * computes or checks amounts; every value is stored exactly as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias applies only when XStream processes this class's annotations; without that, XStream
 * writes the fully qualified class name as the element.
 */
@XStreamAlias("LandedCost")
public class LandedCost extends DIData {

    /**
     * Primitive long, so it reads as 0 until set or deserialized and is always written to XML,
     * even when never assigned.
     */
    @XStreamAlias("DocEntry")
    private long DocEntryField;

    @XStreamAlias("LandedCostNumber")
    private long LandedCostNumberField;

    /**
     * Dates are kept as plain strings, with no parsing or format check, so whatever text a caller
     * sets is stored and serialized unchanged.
     */
    @XStreamAlias("PostingDate")
    private String PostingDateField;

    @XStreamAlias("DueDate")
    private String DueDateField;

    @XStreamAlias("VendorCode")
    private String VendorCodeField;

    @XStreamAlias("VendorName")
    private String VendorNameField;

    @XStreamAlias("Broker")
    private String BrokerField;

    @XStreamAlias("BrokerName")
    private String BrokerNameField;

    /**
     * Starts as null, and XStream omits null fields, so no ClosedDocument element appears until a
     * value is set. When present, XStream writes the constant's name, lcOpen or lcClosed, so
     * renaming a constant changes the XML text.
     */
    @XStreamAlias("ClosedDocument")
    private ClosedDocumentType ClosedDocumentField;

    @XStreamAlias("FileNumber")
    private String FileNumberField;

    @XStreamAlias("Remarks")
    private String RemarksField;

    @XStreamAlias("Reference")
    private String ReferenceField;

    @XStreamAlias("DocumentCurrency")
    private String DocumentCurrencyField;

    /**
     * Stored on its own: setting a rate does not recompute any amount, in either the plain or the
     * FC fields.
     */
    @XStreamAlias("DocumentRate")
    private double DocumentRateField;

    /**
     * Each amount has a sibling ending in FC, such as ProjectedCustoms and ProjectedCustomsFC. The
     * two are separate fields with separate setters, and nothing keeps them consistent with each
     * other or with DocumentRate.
     */
    @XStreamAlias("ProjectedCustoms")
    private double ProjectedCustomsField;

    @XStreamAlias("ActualCustoms")
    private double ActualCustomsField;

    @XStreamAlias("ActualCustomsFC")
    private double ActualCustomsFCField;

    @XStreamAlias("Tax1")
    private double Tax1Field;

    @XStreamAlias("Tax2")
    private double Tax2Field;

    @XStreamAlias("BeforeTax")
    private double BeforeTaxField;

    /**
     * Total is not derived from BeforeTax, Tax1 and Tax2. With BeforeTax 100, Tax1 10 and Tax2 5
     * set, getTotal still returns 0.0 until setTotal is called.
     */
    @XStreamAlias("Total")
    private double TotalField;

    @XStreamAlias("TotalFreightCharges")
    private double TotalFreightChargesField;

    @XStreamAlias("ProjectedCustomsFC")
    private double ProjectedCustomsFCField;

    @XStreamAlias("Tax1FC")
    private double Tax1FCField;

    @XStreamAlias("Tax2FC")
    private double Tax2FCField;

    @XStreamAlias("BeforeTaxFC")
    private double BeforeTaxFCField;

    @XStreamAlias("TotalFC")
    private double TotalFCField;

    @XStreamAlias("TotalFreightChargesFC")
    private double TotalFreightChargesFCField;

    @XStreamAlias("Series")
    private long SeriesField;

    /**
     * Like ClosedDocument, this field is null and absent from the XML until set; once set it is
     * written as tNO or tYES.
     */
    @XStreamAlias("CustomsAffectsInventory")
    private CustomsAffectsInventoryType CustomsAffectsInventoryField;

    /**
     * Another plain stored amount: it is not computed from the other totals, so callers must set
     * it themselves if the XML should carry a value.
     */
    @XStreamAlias("AmountToBalance")
    private double AmountToBalanceField;

    @XStreamAlias("AmountToBalanceFC")
    private double AmountToBalanceFCField;

    @XStreamAlias("BillofLadingNumber")
    private String BillofLadingNumberField;

    /**
     * Numeric code held as a long; this class enforces no set of allowed values, so any long is
     * stored and written.
     */
    @XStreamAlias("TransportType")
    private long TransportTypeField;

    @XStreamAlias("TransactionNumber")
    private long TransactionNumberField;

    @XStreamAlias("JournalRemarks")
    private String JournalRemarksField;

    @XStreamAlias("AttachmentEntry")
    private long AttachmentEntryField;

    /**
     * The nested list starts as null, so getLandedCost_ItemLines returns null until a list is set
     * or deserialized, and callers must check for null before adding lines.
     */
    @XStreamAlias("LandedCost_ItemLines")
    private LandedCost_ItemLines LandedCost_ItemLinesField;

    @XStreamAlias("LandedCost_CostLines")
    private LandedCost_CostLines LandedCost_CostLinesField;

    public long getDocEntry() {
        return DocEntryField;
    }

    /**
     * Registration happens on every call, including when value equals the current DocEntry, and
     * always before the assignment.
     */
    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }

    public long getLandedCostNumber() {
        return LandedCostNumberField;
    }

    public void setLandedCostNumber(long value) {
        registerChangedField("LandedCostNumber");
        LandedCostNumberField = value;
    }

    public String getPostingDate() {
        return PostingDateField;
    }

    public void setPostingDate(String value) {
        registerChangedField("PostingDate");
        PostingDateField = value;
    }

    public String getDueDate() {
        return DueDateField;
    }

    public void setDueDate(String value) {
        registerChangedField("DueDate");
        DueDateField = value;
    }

    public String getVendorCode() {
        return VendorCodeField;
    }

    public void setVendorCode(String value) {
        registerChangedField("VendorCode");
        VendorCodeField = value;
    }

    public String getVendorName() {
        return VendorNameField;
    }

    public void setVendorName(String value) {
        registerChangedField("VendorName");
        VendorNameField = value;
    }

    public String getBroker() {
        return BrokerField;
    }

    public void setBroker(String value) {
        registerChangedField("Broker");
        BrokerField = value;
    }

    public String getBrokerName() {
        return BrokerNameField;
    }

    public void setBrokerName(String value) {
        registerChangedField("BrokerName");
        BrokerNameField = value;
    }

    public ClosedDocumentType getClosedDocument() {
        return ClosedDocumentField;
    }

    /**
     * Null is accepted and still passed on as "ClosedDocument"; after that, XStream leaves the
     * element out of its output.
     */
    public void setClosedDocument(ClosedDocumentType value) {
        registerChangedField("ClosedDocument");
        ClosedDocumentField = value;
    }

    public String getFileNumber() {
        return FileNumberField;
    }

    public void setFileNumber(String value) {
        registerChangedField("FileNumber");
        FileNumberField = value;
    }

    public String getRemarks() {
        return RemarksField;
    }

    public void setRemarks(String value) {
        registerChangedField("Remarks");
        RemarksField = value;
    }

    public String getReference() {
        return ReferenceField;
    }

    public void setReference(String value) {
        registerChangedField("Reference");
        ReferenceField = value;
    }

    public String getDocumentCurrency() {
        return DocumentCurrencyField;
    }

    public void setDocumentCurrency(String value) {
        registerChangedField("DocumentCurrency");
        DocumentCurrencyField = value;
    }

    public double getDocumentRate() {
        return DocumentRateField;
    }

    public void setDocumentRate(double value) {
        registerChangedField("DocumentRate");
        DocumentRateField = value;
    }

    public double getProjectedCustoms() {
        return ProjectedCustomsField;
    }

    public void setProjectedCustoms(double value) {
        registerChangedField("ProjectedCustoms");
        ProjectedCustomsField = value;
    }

    public double getActualCustoms() {
        return ActualCustomsField;
    }

    public void setActualCustoms(double value) {
        registerChangedField("ActualCustoms");
        ActualCustomsField = value;
    }

    public double getActualCustomsFC() {
        return ActualCustomsFCField;
    }

    public void setActualCustomsFC(double value) {
        registerChangedField("ActualCustomsFC");
        ActualCustomsFCField = value;
    }

    public double getTax1() {
        return Tax1Field;
    }

    public void setTax1(double value) {
        registerChangedField("Tax1");
        Tax1Field = value;
    }

    public double getTax2() {
        return Tax2Field;
    }

    public void setTax2(double value) {
        registerChangedField("Tax2");
        Tax2Field = value;
    }

    public double getBeforeTax() {
        return BeforeTaxField;
    }

    public void setBeforeTax(double value) {
        registerChangedField("BeforeTax");
        BeforeTaxField = value;
    }

    public double getTotal() {
        return TotalField;
    }

    /**
     * Only this setter changes Total. The tax and before-tax setters never touch it, so a changed
     * BeforeTax leaves Total as it was.
     */
    public void setTotal(double value) {
        registerChangedField("Total");
        TotalField = value;
    }

    public double getTotalFreightCharges() {
        return TotalFreightChargesField;
    }

    public void setTotalFreightCharges(double value) {
        registerChangedField("TotalFreightCharges");
        TotalFreightChargesField = value;
    }

    public double getProjectedCustomsFC() {
        return ProjectedCustomsFCField;
    }

    public void setProjectedCustomsFC(double value) {
        registerChangedField("ProjectedCustomsFC");
        ProjectedCustomsFCField = value;
    }

    public double getTax1FC() {
        return Tax1FCField;
    }

    public void setTax1FC(double value) {
        registerChangedField("Tax1FC");
        Tax1FCField = value;
    }

    public double getTax2FC() {
        return Tax2FCField;
    }

    public void setTax2FC(double value) {
        registerChangedField("Tax2FC");
        Tax2FCField = value;
    }

    public double getBeforeTaxFC() {
        return BeforeTaxFCField;
    }

    public void setBeforeTaxFC(double value) {
        registerChangedField("BeforeTaxFC");
        BeforeTaxFCField = value;
    }

    public double getTotalFC() {
        return TotalFCField;
    }

    public void setTotalFC(double value) {
        registerChangedField("TotalFC");
        TotalFCField = value;
    }

    public double getTotalFreightChargesFC() {
        return TotalFreightChargesFCField;
    }

    public void setTotalFreightChargesFC(double value) {
        registerChangedField("TotalFreightChargesFC");
        TotalFreightChargesFCField = value;
    }

    public long getSeries() {
        return SeriesField;
    }

    public void setSeries(long value) {
        registerChangedField("Series");
        SeriesField = value;
    }

    public CustomsAffectsInventoryType getCustomsAffectsInventory() {
        return CustomsAffectsInventoryField;
    }

    /**
     * Same order as the other setters: the name is registered first, so an exception from
     * registerChangedField leaves the previous enum value in place.
     */
    public void setCustomsAffectsInventory(CustomsAffectsInventoryType value) {
        registerChangedField("CustomsAffectsInventory");
        CustomsAffectsInventoryField = value;
    }

    public double getAmountToBalance() {
        return AmountToBalanceField;
    }

    public void setAmountToBalance(double value) {
        registerChangedField("AmountToBalance");
        AmountToBalanceField = value;
    }

    public double getAmountToBalanceFC() {
        return AmountToBalanceFCField;
    }

    public void setAmountToBalanceFC(double value) {
        registerChangedField("AmountToBalanceFC");
        AmountToBalanceFCField = value;
    }

    public String getBillofLadingNumber() {
        return BillofLadingNumberField;
    }

    public void setBillofLadingNumber(String value) {
        registerChangedField("BillofLadingNumber");
        BillofLadingNumberField = value;
    }

    public long getTransportType() {
        return TransportTypeField;
    }

    public void setTransportType(long value) {
        registerChangedField("TransportType");
        TransportTypeField = value;
    }

    public long getTransactionNumber() {
        return TransactionNumberField;
    }

    public void setTransactionNumber(long value) {
        registerChangedField("TransactionNumber");
        TransactionNumberField = value;
    }

    public String getJournalRemarks() {
        return JournalRemarksField;
    }

    public void setJournalRemarks(String value) {
        registerChangedField("JournalRemarks");
        JournalRemarksField = value;
    }

    public long getAttachmentEntry() {
        return AttachmentEntryField;
    }

    public void setAttachmentEntry(long value) {
        registerChangedField("AttachmentEntry");
        AttachmentEntryField = value;
    }

    /**
     * Returns the list object itself, so adding or removing lines through it changes this record
     * without any registerChangedField call; only setLandedCost_ItemLines reports
     * "LandedCost_ItemLines".
     */
    public LandedCost_ItemLines getLandedCost_ItemLines() {
        return LandedCost_ItemLinesField;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too. Passing null clears the nested lines and is still registered.
     */
    public void setLandedCost_ItemLines(LandedCost_ItemLines value) {
        registerChangedField("LandedCost_ItemLines");
        LandedCost_ItemLinesField = value;
    }

    /**
     * Same sharing as the item-line getter: edits to the returned list change this record without
     * calling registerChangedField.
     */
    public LandedCost_CostLines getLandedCost_CostLines() {
        return LandedCost_CostLinesField;
    }

    public void setLandedCost_CostLines(LandedCost_CostLines value) {
        registerChangedField("LandedCost_CostLines");
        LandedCost_CostLinesField = value;
    }

    /**
     * XStream reads enum text by exact constant name, so XML text other than lcOpen or lcClosed
     * fails conversion rather than falling back to a default.
     */
    public static enum ClosedDocumentType {
        lcOpen,
        lcClosed
    }

    /**
     * Declaration order fixes the ordinals, tNO = 0 and tYES = 1, which matters to ordinal() and
     * compareTo; reordering the constants changes them.
     */
    public static enum CustomsAffectsInventoryType {
        tNO,
        tYES
    }
}

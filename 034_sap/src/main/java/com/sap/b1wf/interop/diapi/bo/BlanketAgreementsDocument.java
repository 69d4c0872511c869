/*
 * Describes one document row linked to a blanket agreement row, as an XStream-mapped DIData
 * object. Each field's alias names its XML element. Each setter passes that same name to
 * registerChangedField before assigning, with no validation or derived values. The two nested
 * enums list the allowed document types and row states, written to XML by constant name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BlanketAgreementsDocument")
public class BlanketAgreementsDocument extends DIData {

    public BlanketAgreementsDocument() {
    }

    /**
     * XStream stores these values by constant name, so renaming a constant changes both the XML
     * output and which inputs can be read back.
     */
    public enum DocumentTypeType {
        ARInvoice,
        ARCreditMemo,
        Delivery,
        Return,
        SalesOrder,
        APInvoice,
        APCreditMemo,
        GoodsReceiptPO,
        GoodsReturn,
        PurchaseOrder,
        SalesQuotation,
        APCorrectionInvoice,
        APCorrectionInvoiceReversal,
        ARCorrectionInvoice,
        ARCorrectionInvoiceReversal,
        ARDownPayment,
        APDownPayment,
        PurchaseQuotation;
    }

    /**
     * Row status is whatever the caller or the XML sets. Nothing here moves a row between these
     * states.
     */
    public enum RowStatusType {
        bost_Open,
        bost_Close,
        bost_Paid,
        bost_Delivered;
    }

    /**
     * AgreementRowNumber, DocumentNo and DocumentRowNumber are independent longs that default to
     * 0. Nothing checks that they point to an existing agreement or document.
     */
    @XStreamAlias("AgreementRowNumber")
    private long AgreementRowNumberField;

    @XStreamAlias("DocumentType")
    private DocumentTypeType DocumentTypeField;

    @XStreamAlias("DocumentNo")
    private long DocumentNoField;

    @XStreamAlias("DocumentRowNumber")
    private long DocumentRowNumberField;

    /**
     * The document date is kept as a string, with no parsing or format check.
     */
    @XStreamAlias("DocumentDate")
    private String DocumentDateField;

    @XStreamAlias("ItemNo")
    private String ItemNoField;

    @XStreamAlias("ItemDescription")
    private String ItemDescriptionField;

    /**
     * UnitPrice, Quantity and Discount are stored separately. No line total or discounted price is
     * computed, so setting Quantity to 3 and UnitPrice to 10 leaves no 30 anywhere in this object.
     */
    @XStreamAlias("UnitPrice")
    private double UnitPriceField;

    @XStreamAlias("Quantity")
    private double QuantityField;

    @XStreamAlias("Discount")
    private double DiscountField;

    /**
     * UoM and UoMCode are separate strings. Setting one does not update the other, so they can
     * disagree.
     */
    @XStreamAlias("UoM")
    private String UoMField;

    @XStreamAlias("RowStatus")
    private RowStatusType RowStatusField;

    @XStreamAlias("UoMCode")
    private String UoMCodeField;

    @XStreamAlias("UnitsOfMeasurement")
    private double UnitsOfMeasurementField;

    public long getAgreementRowNumber() {
        return AgreementRowNumberField;
    }

    /**
     * As with every setter in this class, the change is registered before assignment and even when
     * the value is unchanged.
     */
    public void setAgreementRowNumber(long value) {
        registerChangedField("AgreementRowNumber");
        AgreementRowNumberField = value;
    }

    public DocumentTypeType getDocumentType() {
        return DocumentTypeField;
    }

    /**
     * Null is accepted and registered as a change.
     */
    public void setDocumentType(DocumentTypeType value) {
        registerChangedField("DocumentType");
        DocumentTypeField = value;
    }

    public long getDocumentNo() {
        return DocumentNoField;
    }

    public void setDocumentNo(long value) {
        registerChangedField("DocumentNo");
        DocumentNoField = value;
    }

    public long getDocumentRowNumber() {
        return DocumentRowNumberField;
    }

    public void setDocumentRowNumber(long value) {
        registerChangedField("DocumentRowNumber");
        DocumentRowNumberField = value;
    }

    public String getDocumentDate() {
        return DocumentDateField;
    }

    public void setDocumentDate(String value) {
        registerChangedField("DocumentDate");
        DocumentDateField = value;
    }

    public String getItemNo() {
        return ItemNoField;
    }

    public void setItemNo(String value) {
        registerChangedField("ItemNo");
        ItemNoField = value;
    }

    public String getItemDescription() {
        return ItemDescriptionField;
    }

    public void setItemDescription(String value) {
        registerChangedField("ItemDescription");
        ItemDescriptionField = value;
    }

    public double getUnitPrice() {
        return UnitPriceField;
    }

    public void setUnitPrice(double value) {
        registerChangedField("UnitPrice");
        UnitPriceField = value;
    }

    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        QuantityField = value;
    }

    public double getDiscount() {
        return DiscountField;
    }

    public void setDiscount(double value) {
        registerChangedField("Discount");
        DiscountField = value;
    }

    public String getUoM() {
        return UoMField;
    }

    public void setUoM(String value) {
        registerChangedField("UoM");
        UoMField = value;
    }

    public RowStatusType getRowStatus() {
        return RowStatusField;
    }

    public void setRowStatus(RowStatusType value) {
        registerChangedField("RowStatus");
        RowStatusField = value;
    }

    public String getUoMCode() {
        return UoMCodeField;
    }

    public void setUoMCode(String value) {
        registerChangedField("UoMCode");
        UoMCodeField = value;
    }

    public double getUnitsOfMeasurement() {
        return UnitsOfMeasurementField;
    }

    public void setUnitsOfMeasurement(double value) {
        registerChangedField("UnitsOfMeasurement");
        UnitsOfMeasurementField = value;
    }
}

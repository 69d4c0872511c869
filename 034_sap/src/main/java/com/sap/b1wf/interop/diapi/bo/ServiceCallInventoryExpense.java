/*
 * Stores one inventory expense line of a service call as a DIData record. XStream maps it to and
 * from an XML element named ServiceCallInventoryExpense, with one child element per field. Each
 * setter first passes the field's XML name to registerChangedField and then stores the value, so
 * only fields that were explicitly set get registered. Getters return the stored value: 0 for the
 * long fields and null for the text and enum fields until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallInventoryExpense")
public class ServiceCallInventoryExpense extends DIData {

    @XStreamAlias("LineNum")
    private long LineNumField;

    @XStreamAlias("PartType")
    private PartTypeType PartTypeField;

    @XStreamAlias("DocumentType")
    private DocumentTypeType DocumentTypeField;

    /**
     * Kept as plain text; nothing here parses or checks its format.
     */
    @XStreamAlias("DocumentPostingDate")
    private String DocumentPostingDateField;

    @XStreamAlias("DocumentNumber")
    private long DocumentNumberField;

    @XStreamAlias("StockTransferDirection")
    private StockTransferDirectionType StockTransferDirectionField;

    @XStreamAlias("DocEntry")
    private long DocEntryField;

    public ServiceCallInventoryExpense() {}

    /**
     * Returns whatever the inherited LazyGetFields yields; this class keeps no user-field state of
     * its own.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    public long getLineNum() {
        return LineNumField;
    }

    /**
     * The name given to registerChangedField matches the field's XStreamAlias in every setter, so
     * keep the two strings equal if either changes. The field is registered even when the new
     * value equals the old one.
     */
    public void setLineNum(long value) {
        registerChangedField("LineNum");
        LineNumField = value;
    }

    public PartTypeType getPartType() {
        return PartTypeField;
    }

    public void setPartType(PartTypeType value) {
        registerChangedField("PartType");
        PartTypeField = value;
    }

    public DocumentTypeType getDocumentType() {
        return DocumentTypeField;
    }

    public void setDocumentType(DocumentTypeType value) {
        registerChangedField("DocumentType");
        DocumentTypeField = value;
    }

    public String getDocumentPostingDate() {
        return DocumentPostingDateField;
    }

    public void setDocumentPostingDate(String value) {
        registerChangedField("DocumentPostingDate");
        DocumentPostingDateField = value;
    }

    public long getDocumentNumber() {
        return DocumentNumberField;
    }

    public void setDocumentNumber(long value) {
        registerChangedField("DocumentNumber");
        DocumentNumberField = value;
    }

    public StockTransferDirectionType getStockTransferDirection() {
        return StockTransferDirectionField;
    }

    public void setStockTransferDirection(StockTransferDirectionType value) {
        registerChangedField("StockTransferDirection");
        StockTransferDirectionField = value;
    }

    public long getDocEntry() {
        return DocEntryField;
    }

    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }

    /**
     * XStream writes an enum as its constant name, so renaming a constant in any of these enums
     * changes the XML that is written and read.
     */
    public enum PartTypeType {
        sep_Inventory,
        sep_NonInventory
    }

    public enum DocumentTypeType {
        edt_Invoice,
        edt_Delivery,
        edt_Return,
        edt_StockTransfer,
        edt_CreditMemo,
        edt_Order
    }

    public enum StockTransferDirectionType {
        bos_TransferToTechnician,
        bos_TransferFromTechnician
    }
}

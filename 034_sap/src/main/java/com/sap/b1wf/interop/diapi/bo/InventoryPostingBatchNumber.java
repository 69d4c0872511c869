/*
 * Describes one batch entry attached to an inventory posting line, as an XStream-annotated bean
 * using the same register-then-store setter pattern as the header. DocumentEntry ties the entry to
 * a document and BaseLineNumber to a line within it, but nothing here checks either value against
 * a real document or line. Instances are gathered in InventoryPostingBatchNumbers, which adds no
 * logic.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryPostingBatchNumber")
public class InventoryPostingBatchNumber extends DIData {
    @XStreamAlias("DocumentEntry")
    private long DocumentEntryField;
    @XStreamAlias("BatchNumber")
    private String BatchNumberField;
    /**
     * ManufacturerSerialNumber and InternalSerialNumber hold batch numbers, as their getters
     * describe. Each name is both the XML alias and the registered change name, so the spelling
     * must stay identical in both places.
     */
    @XStreamAlias("ManufacturerSerialNumber")
    private String ManufacturerSerialNumberField;
    @XStreamAlias("InternalSerialNumber")
    private String InternalSerialNumberField;
    /**
     * The three dates are free-form strings with no parsing. An order such as manufacture before
     * expiry is not enforced here.
     */
    @XStreamAlias("ExpiryDate")
    private String ExpiryDateField;
    @XStreamAlias("ManufactureDate")
    private String ManufactureDateField;
    /**
     * AddmisionDate is spelled this way in the alias, the accessor names and the registered name
     * alike. Changing the spelling in only one of them would make the XML element and the
     * registered name disagree.
     */
    @XStreamAlias("AddmisionDate")
    private String AddmisionDateField;
    @XStreamAlias("Location")
    private String LocationField;
    @XStreamAlias("Notes")
    private String NotesField;
    /**
     * Quantity has no range check, so negative, fractional or NaN values are stored as given.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;
    @XStreamAlias("BaseLineNumber")
    private long BaseLineNumberField;

    /**
     * @return This field holds the identification of the document.
     */
    public long getDocumentEntry() {
        return DocumentEntryField;
    }

    public void setDocumentEntry(long value) {
        registerChangedField("DocumentEntry");
        this.DocumentEntryField = value;
    }

    /**
     * @return This field has the batch number.
     */
    public String getBatchNumber() {
        return BatchNumberField;
    }

    public void setBatchNumber(String value) {
        registerChangedField("BatchNumber");
        this.BatchNumberField = value;
    }

    /**
     * @return This field has the manufacturer batch number.
     */
    public String getManufacturerSerialNumber() {
        return ManufacturerSerialNumberField;
    }

    public void setManufacturerSerialNumber(String value) {
        registerChangedField("ManufacturerSerialNumber");
        this.ManufacturerSerialNumberField = value;
    }

    /**
     * @return This field has the internal batch number.
     */
    public String getInternalSerialNumber() {
        return InternalSerialNumberField;
    }

    public void setInternalSerialNumber(String value) {
        registerChangedField("InternalSerialNumber");
        this.InternalSerialNumberField = value;
    }

    /**
     * @return This field has the expiration date of the batch.
     */
    public String getExpiryDate() {
        return ExpiryDateField;
    }

    public void setExpiryDate(String value) {
        registerChangedField("ExpiryDate");
        this.ExpiryDateField = value;
    }

    /**
     * @return This field has the manufacturing date of the batch.
     */
    public String getManufactureDate() {
        return ManufactureDateField;
    }

    public void setManufactureDate(String value) {
        registerChangedField("ManufactureDate");
        this.ManufactureDateField = value;
    }

    /**
     * @return This field has the date on which the batch was created or added to the warehouse.
     */
    public String getAddmisionDate() {
        return AddmisionDateField;
    }

    public void setAddmisionDate(String value) {
        registerChangedField("AddmisionDate");
        this.AddmisionDateField = value;
    }

    /**
     * @return This field has the location of the batch.
     */
    public String getLocation() {
        return LocationField;
    }

    public void setLocation(String value) {
        registerChangedField("Location");
        this.LocationField = value;
    }

    /**
     * @return This field used for remarks or additional information.
     */
    public String getNotes() {
        return NotesField;
    }

    public void setNotes(String value) {
        registerChangedField("Notes");
        this.NotesField = value;
    }

    /**
     * @return This field has the quantity.
     */
    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        // As in every setter here, the alias is registered first and the field assigned after,
        // even when the value is unchanged.
        registerChangedField("Quantity");
        this.QuantityField = value;
    }

    /**
     * @return The line, within the document, that the batch number is associated with.
     */
    public long getBaseLineNumber() {
        return BaseLineNumberField;
    }

    public void setBaseLineNumber(long value) {
        registerChangedField("BaseLineNumber");
        this.BaseLineNumberField = value;
    }
}

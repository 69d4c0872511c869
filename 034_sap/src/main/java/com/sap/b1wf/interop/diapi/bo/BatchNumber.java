/*
 * Describes one batch: its serial numbers, dates, location, notes, quantity and base line number,
 * all mapped to XML through XStream aliases. Getters return fields directly. Setters call the
 * inherited registerChangedField with the alias before assigning. Dates stay plain strings and are
 * neither parsed nor checked.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BatchNumber")
public class BatchNumber extends DIData {

    /**
     * This field's accessors are getBatchNumberEnumType and setBatchNumberEnumType. They register
     * the alias BatchNumber rather than the method name, so callers must use those method names to
     * reach this value.
     */
    @XStreamAlias("BatchNumber")
    private String BatchNumberField;
    @XStreamAlias("ManufacturerSerialNumber")
    private String ManufacturerSerialNumberField;
    @XStreamAlias("InternalSerialNumber")
    private String InternalSerialNumberField;
    @XStreamAlias("ExpiryDate")
    private String ExpiryDateField;
    @XStreamAlias("ManufacturingDate")
    private String ManufacturingDateField;
    /**
     * The name registered in the setter must match this alias exactly as written, or the change
     * record and the XML element name diverge.
     */
    @XStreamAlias("AddmisionDate")
    private String AddmisionDateField;
    @XStreamAlias("Location")
    private String LocationField;
    @XStreamAlias("Notes")
    private String NotesField;
    /**
     * Quantity is a double that defaults to 0.0. Fractional and negative values are stored without
     * any check.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;
    @XStreamAlias("BaseLineNumber")
    private long BaseLineNumberField;

    public String getBatchNumberEnumType() {
        return BatchNumberField;
    }

    /**
     * Stores the string as given, null included, after registering BatchNumber. Nothing is parsed
     * or validated.
     */
    public void setBatchNumberEnumType(String value) {
        this.registerChangedField("BatchNumber");
        this.BatchNumberField = value;
    }

    public String getManufacturerSerialNumber() {
        return ManufacturerSerialNumberField;
    }

    public void setManufacturerSerialNumber(String value) {
        this.registerChangedField("ManufacturerSerialNumber");
        this.ManufacturerSerialNumberField = value;
    }

    public String getInternalSerialNumber() {
        return InternalSerialNumberField;
    }

    public void setInternalSerialNumber(String value) {
        this.registerChangedField("InternalSerialNumber");
        this.InternalSerialNumberField = value;
    }

    public String getExpiryDate() {
        return ExpiryDateField;
    }

    public void setExpiryDate(String value) {
        this.registerChangedField("ExpiryDate");
        this.ExpiryDateField = value;
    }

    public String getManufacturingDate() {
        return ManufacturingDateField;
    }

    public void setManufacturingDate(String value) {
        this.registerChangedField("ManufacturingDate");
        this.ManufacturingDateField = value;
    }

    public String getAddmisionDate() {
        return AddmisionDateField;
    }

    public void setAddmisionDate(String value) {
        this.registerChangedField("AddmisionDate");
        this.AddmisionDateField = value;
    }

    public String getLocation() {
        return LocationField;
    }

    public void setLocation(String value) {
        this.registerChangedField("Location");
        this.LocationField = value;
    }

    public String getNotes() {
        return NotesField;
    }

    public void setNotes(String value) {
        this.registerChangedField("Notes");
        this.NotesField = value;
    }

    public double getQuantity() {
        return QuantityField;
    }

    /**
     * For example, setQuantity(2.5) registers Quantity and stores 2.5 unchanged; no rounding to
     * whole units happens here.
     */
    public void setQuantity(double value) {
        this.registerChangedField("Quantity");
        this.QuantityField = value;
    }

    public long getBaseLineNumber() {
        return BaseLineNumberField;
    }

    /**
     * BaseLineNumber starts at 0, so an unset value reads the same as an explicit 0 until this
     * setter registers the change.
     */
    public void setBaseLineNumber(long value) {
        this.registerChangedField("BaseLineNumber");
        this.BaseLineNumberField = value;
    }
}

/*
 * Holds one serial-number entry of a counted item: manufacturer and internal serials, a batch ID,
 * several dates, location, notes, a system serial number, base line number, quantity and document
 * entry. Each field serializes under its @XStreamAlias, and each setter passes that same name to
 * registerChangedField, inherited from DIData, before storing the value, so the recorded names
 * match the XML element names. Getters only read, and XStream unmarshalling fills the fields by
 * reflection without calling the setters.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryCountingSerialNumber")
public class InventoryCountingSerialNumber extends DIData {

	@XStreamAlias("ManufacturerSerialNumber")
	private String ManufacturerSerialNumberField;
	@XStreamAlias("InternalSerialNumber")
	private String InternalSerialNumberField;
	/**
	 * The five date fields are plain strings with no format, parsing or ordering check, so a
	 * WarrantyEnd earlier than WarrantyStart is stored as given.
	 */
	@XStreamAlias("ExpiryDate")
	private String ExpiryDateField;
	@XStreamAlias("ManufactureDate")
	private String ManufactureDateField;
	@XStreamAlias("ReceptionDate")
	private String ReceptionDateField;
	@XStreamAlias("WarrantyStart")
	private String WarrantyStartField;
	@XStreamAlias("WarrantyEnd")
	private String WarrantyEndField;
	@XStreamAlias("Location")
	private String LocationField;
	@XStreamAlias("Notes")
	private String NotesField;
	/**
	 * BatchID is a free string; nothing here ties it to an InventoryCountingBatchNumber entry.
	 */
	@XStreamAlias("BatchID")
	private String BatchIDField;
	/**
	 * The long and double fields are primitives that read 0 or 0.0 when never set, so an absent
	 * SystemSerialNumber, BaseLineNumber, Quantity or DocumentEntry cannot be told apart from
	 * zero.
	 */
	@XStreamAlias("SystemSerialNumber")
	private long SystemSerialNumberField;
	@XStreamAlias("BaseLineNumber")
	private long BaseLineNumberField;
	/**
	 * Quantity accepts any double; nothing here restricts its value, including negatives or
	 * fractions.
	 */
	@XStreamAlias("Quantity")
	private double QuantityField;
	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	
	
	public InventoryCountingSerialNumber() {
	}
	
	public String getManufacturerSerialNumber() {
		return ManufacturerSerialNumberField;
	}

	public void setManufacturerSerialNumber(String value) {
		// Registration happens first, so a throw from registerChangedField leaves the old value
		// stored; the string must match the alias above exactly.
		registerChangedField("ManufacturerSerialNumber");
		this.ManufacturerSerialNumberField = value;
	}
	
	public String getInternalSerialNumber() {
		return InternalSerialNumberField;
	}

	public void setInternalSerialNumber(String value) {
		registerChangedField("InternalSerialNumber");
		this.InternalSerialNumberField = value;
	}

	public String getExpiryDate() {
		return ExpiryDateField;
	}

	public void setExpiryDate(String value) {
		registerChangedField("ExpiryDate");
		this.ExpiryDateField = value;
	}

	public String getManufactureDate() {
		return ManufactureDateField;
	}

	public void setManufactureDate(String value) {
		registerChangedField("ManufactureDate");
		this.ManufactureDateField = value;
	}

	public String getReceptionDate() {
		return ReceptionDateField;
	}

	public void setReceptionDate(String value) {
		registerChangedField("ReceptionDate");
		this.ReceptionDateField = value;
	}

	public String getWarrantyStart() {
		return WarrantyStartField;
	}

	public void setWarrantyStart(String value) {
		registerChangedField("WarrantyStart");
		this.WarrantyStartField = value;
	}

	public String getWarrantyEnd() {
		return WarrantyEndField;
	}

	public void setWarrantyEnd(String value) {
		registerChangedField("WarrantyEnd");
		this.WarrantyEndField = value;
	}

	public String getLocation() {
		return LocationField;
	}

	public void setLocation(String value) {
		registerChangedField("Location");
		this.LocationField = value;
	}
	
	public String getNotes() {
		return NotesField;
	}

	public void setNotes(String value) {
		registerChangedField("Notes");
		this.NotesField = value;
	}

	public String getBatchID() {
		return BatchIDField;
	}

	public void setBatchID(String value) {
		registerChangedField("BatchID");
		this.BatchIDField = value;
	}

	public long getSystemSerialNumber() {
		return SystemSerialNumberField;
	}

	public void setSystemSerialNumber(long value) {
		registerChangedField("SystemSerialNumber");
		this.SystemSerialNumberField = value;
	}

	public long getBaseLineNumber() {
		return BaseLineNumberField;
	}

	public void setBaseLineNumber(long value) {
		registerChangedField("BaseLineNumber");
		this.BaseLineNumberField = value;
	}

	public double getQuantity() {
		return QuantityField;
	}

	public void setQuantity(double value) {
		registerChangedField("Quantity");
		this.QuantityField = value;
	}

	public long getDocumentEntry() {
		return DocumentEntryField;
	}

	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}

}

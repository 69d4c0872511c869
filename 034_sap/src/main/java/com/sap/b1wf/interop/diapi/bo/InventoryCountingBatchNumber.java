/*
 * Holds one batch entry of a counted item as fields that XStream serializes under the element name
 * given in each @XStreamAlias. Every setter first passes that same element name to
 * registerChangedField, inherited from DIData, and only then stores the value, so the recorded
 * names match the XML element names. Getters only read. When XStream unmarshals, it writes the
 * fields by reflection and never calls the setters, so values read that way are not registered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias names the root element when an instance is serialized on its own, and names each
 * item when it sits inside a list.
 */
@XStreamAlias("InventoryCountingBatchNumber")
public class InventoryCountingBatchNumber extends DIData {

	@XStreamAlias("BatchNumber")
	private String BatchNumberField;
	@XStreamAlias("ManufacturerSerialNumber")
	private String ManufacturerSerialNumberField;
	@XStreamAlias("InternalSerialNumber")
	private String InternalSerialNumberField;
	@XStreamAlias("ExpiryDate")
	private String ExpiryDateField;
	@XStreamAlias("ManufactureDate")
	private String ManufactureDateField;
	@XStreamAlias("AddmisionDate")
	private String AddmisionDateField;
	@XStreamAlias("Location")
	private String LocationField;
	@XStreamAlias("Notes")
	private String NotesField;
	@XStreamAlias("Quantity")
	private double QuantityField;
	@XStreamAlias("BaseLineNumber")
	private long BaseLineNumberField;
	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	
	
	public InventoryCountingBatchNumber() {
	}
	
	public String getBatchNumber() {
		return BatchNumberField;
	}

	public void setBatchNumber(String value) {
		// Registering before assigning means a throw from registerChangedField leaves the old
		// value in place; because each setter repeats its alias by hand, renaming an alias
		// requires changing this string too.
		registerChangedField("BatchNumber");
		this.BatchNumberField = value;
	}
	
	public String getManufacturerSerialNumber() {
		return ManufacturerSerialNumberField;
	}

	public void setManufacturerSerialNumber(String value) {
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

	public String getAddmisionDate() {
		return AddmisionDateField;
	}

	public void setAddmisionDate(String value) {
		registerChangedField("AddmisionDate");
		this.AddmisionDateField = value;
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

	public double getQuantity() {
		return QuantityField;
	}

	public void setQuantity(double value) {
		registerChangedField("Quantity");
		this.QuantityField = value;
	}
	
	public long getBaseLineNumber() {
		return BaseLineNumberField;
	}

	public void setBaseLineNumber(long value) {
		registerChangedField("BaseLineNumber");
		this.BaseLineNumberField = value;
	}

	public long getDocumentEntry() {
		return DocumentEntryField;
	}

	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}

}

/*
 * Holds fourteen values for one record: DocumentEntry, SystemSerialNumber and BaseLineNumber as
 * long, Quantity as double, and all the others, the date-named ones included, as String. Each
 * setter first passes the field's XStream alias to the inherited registerChangedField and only
 * then stores the value. That call is made on every setter use, even when the new value repeats
 * the current one. Getters return the stored field directly.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias ("InventoryPostingSerialNumber")
public class InventoryPostingSerialNumber extends DIData {
	
	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	@XStreamAlias("ManufacturerSerialNumber")
	private String ManufacturerSerialNumberField;
	@XStreamAlias("InternalSerialNumber")
	private String InternalSerialNumberField;
	// Date-named fields are plain Strings: nothing here parses or checks their format, so whatever
	// text is set is what gets stored and serialized.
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
	@XStreamAlias("BatchID")
	private String BatchIDField;
	// Primitive long fields start at 0, so a fresh object reports 0 here whether or not the setter
	// was ever called.
	@XStreamAlias("SystemSerialNumber")
	private long SystemSerialNumberField;
	@XStreamAlias("BaseLineNumber")
	private long BaseLineNumberField;
	// Quantity is a double with no range check; negative, zero or NaN values are stored as given,
	// and 0.0 is the default.
	@XStreamAlias("Quantity")
	private double QuantityField;

	
	public long getDocumentEntry() {
		return DocumentEntryField;
	}
	
	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}

	
	public String getManufacturerSerialNumber() {
		return ManufacturerSerialNumberField;
	}
	
	// Null is accepted; the name is registered before the field changes, and no comparison with
	// the old value is made.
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
	
	// The registered name is a literal copy of the alias; renaming one without the other would
	// make them disagree.
	public void setBaseLineNumber(long value) {
		registerChangedField("BaseLineNumber");
		this.BaseLineNumberField = value;
	}

	
	public double getQuantity() {
		return QuantityField;
	}
	
	// Example: setQuantity(2.5) registers "Quantity" and then leaves getQuantity() returning 2.5.
	public void setQuantity(double value) {
		registerChangedField("Quantity");
		this.QuantityField = value;
	}
}

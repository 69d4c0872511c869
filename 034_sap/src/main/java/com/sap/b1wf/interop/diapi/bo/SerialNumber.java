/*
 * Holds one serial number entry as a data object: manufacturer and internal serial strings,
 * several date strings, location, notes, a batch id, two long numbers and a double quantity. Each
 * field's XStream alias gives its XML element name. Each setter reports that alias to the
 * inherited registerChangedField before writing the field, so the set of changed names grows in
 * call order with every setter invoked. Getters return the stored value untouched.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SerialNumber")
public class SerialNumber extends DIData
{
	@XStreamAlias("ManufacturerSerialNumber")
	private String ManufacturerSerialNumberField;
	@XStreamAlias("InternalSerialNumber")
	private String InternalSerialNumberField;
	/**
	 * Dates are kept as plain Strings with no parsing or format check here, so whatever text is
	 * set is what gets read back and serialized.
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
	@XStreamAlias("BatchID")
	private String BatchIDField;
	/**
	 * SystemSerialNumber and BaseLineNumber are long and Quantity is double, so reading the getter
	 * cannot tell an unset value from an explicit 0; only the registered change names show whether
	 * a setter ran.
	 */
	@XStreamAlias("SystemSerialNumber")
	private long SystemSerialNumberField;
	@XStreamAlias("BaseLineNumber")
	private long BaseLineNumberField;
	@XStreamAlias("Quantity")
	private double QuantityField;

	public String getManufacturerSerialNumber()
	{
		return ManufacturerSerialNumberField;
	}

	public void setManufacturerSerialNumber(String value)
	{
		this.registerChangedField("ManufacturerSerialNumber");
		ManufacturerSerialNumberField = value;
	}

	public String getInternalSerialNumber()
	{
		return InternalSerialNumberField;
	}

	public void setInternalSerialNumber(String value)
	{
		this.registerChangedField("InternalSerialNumber");
		InternalSerialNumberField = value;
	}

	public String getExpiryDate()
	{
		return ExpiryDateField;
	}

	public void setExpiryDate(String value)
	{
		this.registerChangedField("ExpiryDate");
		ExpiryDateField = value;
	}

	public String getManufactureDate()
	{
		return ManufactureDateField;
	}

	public void setManufactureDate(String value)
	{
		this.registerChangedField("ManufactureDate");
		ManufactureDateField = value;
	}

	public String getReceptionDate()
	{
		return ReceptionDateField;
	}

	public void setReceptionDate(String value)
	{
		this.registerChangedField("ReceptionDate");
		ReceptionDateField = value;
	}

	public String getWarrantyStart()
	{
		return WarrantyStartField;
	}

	public void setWarrantyStart(String value)
	{
		this.registerChangedField("WarrantyStart");
		WarrantyStartField = value;
	}

	public String getWarrantyEnd()
	{
		return WarrantyEndField;
	}

	public void setWarrantyEnd(String value)
	{
		this.registerChangedField("WarrantyEnd");
		WarrantyEndField = value;
	}

	public String getLocation()
	{
		return LocationField;
	}

	public void setLocation(String value)
	{
		this.registerChangedField("Location");
		LocationField = value;
	}

	public String getNotes()
	{
		return NotesField;
	}

	public void setNotes(String value)
	{
		this.registerChangedField("Notes");
		NotesField = value;
	}

	public String getBatchID()
	{
		return BatchIDField;
	}

	public void setBatchID(String value)
	{
		this.registerChangedField("BatchID");
		BatchIDField = value;
	}

	public long getSystemSerialNumber()
	{
		return SystemSerialNumberField;
	}

	public void setSystemSerialNumber(long value)
	{
		this.registerChangedField("SystemSerialNumber");
		SystemSerialNumberField = value;
	}

	public long getBaseLineNumber()
	{
		return BaseLineNumberField;
	}

	public void setBaseLineNumber(long value)
	{
		this.registerChangedField("BaseLineNumber");
		BaseLineNumberField = value;
	}

	public double getQuantity()
	{
		return QuantityField;
	}

	/**
	 * Quantity is a double, so fractional values are kept as given, with no rounding or sign check
	 * applied.
	 */
	public void setQuantity(double value)
	{
		this.registerChangedField("Quantity");
		QuantityField = value;
	}
}

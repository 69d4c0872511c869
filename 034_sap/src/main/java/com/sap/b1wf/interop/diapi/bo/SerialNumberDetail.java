/*
 * Holds a serial number detail record as a data object: a DocEntry and SystemNumber as longs, item
 * and serial identifiers, date strings, location and details text. XStream aliases give each
 * field's element name. Every setter registers that alias through the inherited
 * registerChangedField before assigning. Unlike the sibling classes, it also exposes user fields
 * through a getter that relies entirely on the base class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SerialNumberDetail")
public class SerialNumberDetail extends DIData
{
	/**
	 * DocEntry reads 0 until setDocEntry is called, the same default a caller gets from any unset
	 * long here.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	@XStreamAlias("ItemCode")
	private String ItemCodeField;
	@XStreamAlias("ItemDescription")
	private String ItemDescriptionField;
	@XStreamAlias("MfrSerialNo")
	private String MfrSerialNoField;
	@XStreamAlias("SerialNumber")
	private String SerialNumberField;
	@XStreamAlias("LotNumber")
	private String LotNumberField;
	@XStreamAlias("SystemNumber")
	private long SystemNumberField;
	/**
	 * All date-like values are Strings stored verbatim; no format is enforced here.
	 */
	@XStreamAlias("AdmissionDate")
	private String AdmissionDateField;
	@XStreamAlias("ManufacturingDate")
	private String ManufacturingDateField;
	@XStreamAlias("ExpirationDate")
	private String ExpirationDateField;
	@XStreamAlias("MfrWarrantyStart")
	private String MfrWarrantyStartField;
	/**
	 * This alias, the getter, the setter and the registered name all use the capital F in
	 * MFrWarrantyEnd, unlike MfrWarrantyStart. All four must stay identical for change tracking to
	 * match the XML element.
	 */
	@XStreamAlias("MFrWarrantyEnd")
	private String MFrWarrantyEndField;
	@XStreamAlias("Location")
	private String LocationField;
	@XStreamAlias("Details")
	private String DetailsField;

	/**
	 * Unlike the other accessors, this one has no backing field, alias or setter here. It returns
	 * whatever the inherited LazyGetFields supplies, so where those user fields live is decided by
	 * DIData, and calling it registers no change.
	 */
	public UserFields getUserFields()
	{
		return this.LazyGetFields();
	}

	public long getDocEntry()
	{
		return DocEntryField;
	}

	public void setDocEntry(long value)
	{
		this.registerChangedField("DocEntry");
		DocEntryField = value;
	}

	public String getItemCode()
	{
		return ItemCodeField;
	}

	public void setItemCode(String value)
	{
		this.registerChangedField("ItemCode");
		ItemCodeField = value;
	}

	public String getItemDescription()
	{
		return ItemDescriptionField;
	}

	public void setItemDescription(String value)
	{
		this.registerChangedField("ItemDescription");
		ItemDescriptionField = value;
	}

	public String getMfrSerialNo()
	{
		return MfrSerialNoField;
	}

	public void setMfrSerialNo(String value)
	{
		this.registerChangedField("MfrSerialNo");
		MfrSerialNoField = value;
	}

	public String getSerialNumber()
	{
		return SerialNumberField;
	}

	public void setSerialNumber(String value)
	{
		this.registerChangedField("SerialNumber");
		SerialNumberField = value;
	}

	public String getLotNumber()
	{
		return LotNumberField;
	}

	public void setLotNumber(String value)
	{
		this.registerChangedField("LotNumber");
		LotNumberField = value;
	}

	public long getSystemNumber()
	{
		return SystemNumberField;
	}

	public void setSystemNumber(long value)
	{
		this.registerChangedField("SystemNumber");
		SystemNumberField = value;
	}

	public String getAdmissionDate()
	{
		return AdmissionDateField;
	}

	public void setAdmissionDate(String value)
	{
		this.registerChangedField("AdmissionDate");
		AdmissionDateField = value;
	}

	public String getManufacturingDate()
	{
		return ManufacturingDateField;
	}

	public void setManufacturingDate(String value)
	{
		this.registerChangedField("ManufacturingDate");
		ManufacturingDateField = value;
	}

	public String getExpirationDate()
	{
		return ExpirationDateField;
	}

	public void setExpirationDate(String value)
	{
		this.registerChangedField("ExpirationDate");
		ExpirationDateField = value;
	}

	public String getMfrWarrantyStart()
	{
		return MfrWarrantyStartField;
	}

	public void setMfrWarrantyStart(String value)
	{
		this.registerChangedField("MfrWarrantyStart");
		MfrWarrantyStartField = value;
	}

	public String getMFrWarrantyEnd()
	{
		return MFrWarrantyEndField;
	}

	public void setMFrWarrantyEnd(String value)
	{
		this.registerChangedField("MFrWarrantyEnd");
		MFrWarrantyEndField = value;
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

	public String getDetails()
	{
		return DetailsField;
	}

	public void setDetails(String value)
	{
		this.registerChangedField("Details");
		DetailsField = value;
	}
}

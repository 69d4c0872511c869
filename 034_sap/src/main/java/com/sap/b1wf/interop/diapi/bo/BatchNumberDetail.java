/*
 * Holds one batch-number detail record as a mutable object whose fields XStream maps to and from
 * XML elements named by the @XStreamAlias annotations. Every setter first calls the inherited
 * registerChangedField with the element name and then stores the value, so the DIData base records
 * which properties a caller has touched. Getters just return the stored value, and user-defined
 * fields come from the base class through getUserFields rather than from a field declared here.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BatchNumberDetail")
public class BatchNumberDetail extends DIData
{

	/**
	 * Delegates to the inherited LazyGetFields; this class keeps no user-field state of its own.
	 */
	public UserFields getUserFields() {

		return LazyGetFields();
	}

	/**
	 * A primitive long starts at 0, so the value alone cannot tell an untouched DocEntry from one
	 * set to 0; the registerChangedField call in setDocEntry is what records that it was set.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;

	public long getDocEntry()
	{
		return this.DocEntryField;
	}

	/**
	 * The string passed to registerChangedField matches the field's XStreamAlias, so keep the two
	 * in step when renaming. The name is registered on every call, even when the value does not
	 * change.
	 */
	public void setDocEntry(long value)
	{
		this.registerChangedField("DocEntry");
		this.DocEntryField = value;
	}

	@XStreamAlias("ItemCode")
	private String ItemCodeField;

	public String getItemCode()
	{
		return this.ItemCodeField;
	}

	public void setItemCode(String value)
	{
		this.registerChangedField("ItemCode");
		this.ItemCodeField = value;
	}

	@XStreamAlias("ItemDescription")
	private String ItemDescriptionField;

	public String getItemDescription()
	{
		return this.ItemDescriptionField;
	}

	public void setItemDescription(String value)
	{
		this.registerChangedField("ItemDescription");
		this.ItemDescriptionField = value;
	}

	/**
	 * Null until it is set or read in from XML.
	 */
	@XStreamAlias("Status")
	private StatusType StatusField;

	public StatusType getStatus()
	{
		return this.StatusField;
	}

	public void setStatus(StatusType value)
	{
		this.registerChangedField("Status");
		this.StatusField = value;
	}

	@XStreamAlias("Batch")
	private String BatchField;

	public String getBatch()
	{
		return this.BatchField;
	}

	public void setBatch(String value)
	{
		this.registerChangedField("Batch");
		this.BatchField = value;
	}

	@XStreamAlias("BatchAttribute1")
	private String BatchAttribute1Field;

	public String getBatchAttribute1()
	{
		return this.BatchAttribute1Field;
	}

	public void setBatchAttribute1(String value)
	{
		this.registerChangedField("BatchAttribute1");
		this.BatchAttribute1Field = value;
	}

	@XStreamAlias("BatchAttribute2")
	private String BatchAttribute2Field;

	public String getBatchAttribute2()
	{
		return this.BatchAttribute2Field;
	}

	public void setBatchAttribute2(String value)
	{
		this.registerChangedField("BatchAttribute2");
		this.BatchAttribute2Field = value;
	}

	/**
	 * Dates are kept as plain strings and passed through unparsed; no format is checked when one
	 * is set.
	 */
	@XStreamAlias("AdmissionDate")
	private String AdmissionDateField;

	public String getAdmissionDate()
	{
		return this.AdmissionDateField;
	}

	public void setAdmissionDate(String value)
	{
		this.registerChangedField("AdmissionDate");
		this.AdmissionDateField = value;
	}

	@XStreamAlias("ManufacturingDate")
	private String ManufacturingDateField;

	public String getManufacturingDate()
	{
		return this.ManufacturingDateField;
	}

	public void setManufacturingDate(String value)
	{
		this.registerChangedField("ManufacturingDate");
		this.ManufacturingDateField = value;
	}

	@XStreamAlias("ExpirationDate")
	private String ExpirationDateField;

	public String getExpirationDate()
	{
		return this.ExpirationDateField;
	}

	public void setExpirationDate(String value)
	{
		this.registerChangedField("ExpirationDate");
		this.ExpirationDateField = value;
	}

	@XStreamAlias("Details")
	private String DetailsField;

	public String getDetails()
	{
		return this.DetailsField;
	}

	public void setDetails(String value)
	{
		this.registerChangedField("Details");
		this.DetailsField = value;
	}

	@XStreamAlias("SystemNumber")
	private long SystemNumberField;

	public long getSystemNumber()
	{
		return this.SystemNumberField;
	}

	public void setSystemNumber(long value)
	{
		this.registerChangedField("SystemNumber");
		this.SystemNumberField = value;
	}
	
	/**
	 * XStream reads and writes these constants by name, so renaming one changes the XML this class
	 * produces and accepts.
	 */
	public enum StatusType {

		bdsStatus_Locked,

		bdsStatus_NotAccessible,

		bdsStatus_Released,
	}
}

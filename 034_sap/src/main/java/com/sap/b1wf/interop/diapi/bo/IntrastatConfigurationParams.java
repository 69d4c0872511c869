/*
 * Holds a subset of the IntrastatConfiguration fields (entry, kind, code, statistical code, date
 * range and country) as an XStream-mapped DIData object. Each setter registers the field's alias
 * name with registerChangedField and then stores the value. The class declares its own nested
 * ConfTypeType, so its values are a different type from IntrastatConfiguration.ConfTypeType
 * despite having the same constants, and copying between the two classes needs a conversion such
 * as valueOf on the constant name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "IntrastatConfigurationParams")
public class IntrastatConfigurationParams extends DIData {

    /**
     * AbsEntry is a long and reads as 0 until set.
     */
    @XStreamAlias(value = "AbsEntry")
	private long AbsEntryField;

    @XStreamAlias(value = "ConfType")
	private ConfTypeType ConfTypeField;

    @XStreamAlias(value = "Code")
	private String CodeField;

    @XStreamAlias(value = "StatCode")
	private String StatCodeField;

    /**
     * The dates are plain strings with no format or range check, so a DateFrom later than DateTo
     * is stored as given.
     */
    @XStreamAlias(value = "DateFrom")
	private String DateFromField;

    @XStreamAlias(value = "DateTo")
	private String DateToField;

    @XStreamAlias(value = "Country")
	private String CountryField;

    
	public IntrastatConfigurationParams() {
		super();
	}


	public enum ConfTypeType {
		enAdditionalMeasureUnit, // Additional Units of Measure
		enCommodityCodes, // Commodity Codes
		enCustomProcedures, // Custom Procedures
		enIncoterms, // Incoterms
		enNatureOfTransactions, // Nature of Transactions
		enPortsOfEntryAndExit, // Ports of Entry and Exit
		enServiceCodes, // Service Codes
		enStatisticalProcedures, // Statistical Procedures
		enTransportModes, // Transport Modes
		enRegions; // Regions
	};

	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}


	public ConfTypeType getConfType() {
		return ConfTypeField;
	}
	
	public void setConfType(ConfTypeType value) {
		registerChangedField("ConfType");
		this.ConfTypeField = value;
	}


	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}


	public String getStatCode() {
		return StatCodeField;
	}
	
	public void setStatCode(String value) {
		registerChangedField("StatCode");
		this.StatCodeField = value;
	}


	public String getDateFrom() {
		return DateFromField;
	}
	
	public void setDateFrom(String value) {
		registerChangedField("DateFrom");
		this.DateFromField = value;
	}


	public String getDateTo() {
		return DateToField;
	}
	
	public void setDateTo(String value) {
		registerChangedField("DateTo");
		this.DateToField = value;
	}


	public String getCountry() {
		return CountryField;
	}
	
	public void setCountry(String value) {
		registerChangedField("Country");
		this.CountryField = value;
	}

}

/*
 * Holds one configuration entry: its kind from ConfTypeType, plus a code, a description, a double
 * value, a supplementary unit, export and import flags, a statistical code, a validity range, a
 * country and an ID. XStream aliases map each field to an XML element, and every setter passes
 * that element name to DIData's registerChangedField before storing. Dates are kept as plain
 * strings, so this class checks neither their format nor the order of DateFrom and DateTo.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "IntrastatConfiguration")
public class IntrastatConfiguration extends DIData {

    @XStreamAlias(value = "AbsEntry")
	private long AbsEntryField;

    @XStreamAlias(value = "ConfType")
	private ConfTypeType ConfTypeField;

    @XStreamAlias(value = "Code")
	private String CodeField;

    @XStreamAlias(value = "Descr")
	private String DescrField;

    /**
     * PrcstVal is a primitive double and SuppUnit a primitive long, so both read as zero until
     * set.
     */
    @XStreamAlias(value = "PrcstVal")
	private double PrcstValField;

    @XStreamAlias(value = "SuppUnit")
	private long SuppUnitField;

    @XStreamAlias(value = "Export")
	private ExportType ExportField;

    @XStreamAlias(value = "Import")
	private ImportType ImportField;

    @XStreamAlias(value = "StatCode")
	private String StatCodeField;

    /**
     * DateFrom and DateTo are stored exactly as given. A DateFrom later than DateTo, or text in
     * any format, is accepted without complaint.
     */
    @XStreamAlias(value = "DateFrom")
	private String DateFromField;

    @XStreamAlias(value = "DateTo")
	private String DateToField;

    @XStreamAlias(value = "Country")
	private String CountryField;

    @XStreamAlias(value = "ConfID")
	private String ConfIDField;

    
	public IntrastatConfiguration() {
		super();
	}


	/**
	 * These constants are written to XML by name, so renaming one breaks reading XML written with
	 * the old name.
	 */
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

	/**
	 * ExportType and ImportType hold the same two constants but are separate types, so a value of
	 * one cannot be assigned to the other's field.
	 */
	public enum ExportType {
		tNO, // No
		tYES; // Yes
	};

	public enum ImportType {
		tNO, // No
		tYES; // Yes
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


	public String getDescr() {
		return DescrField;
	}
	
	public void setDescr(String value) {
		registerChangedField("Descr");
		this.DescrField = value;
	}


	public double getPrcstVal() {
		return PrcstValField;
	}
	
	public void setPrcstVal(double value) {
		registerChangedField("PrcstVal");
		this.PrcstValField = value;
	}


	public long getSuppUnit() {
		return SuppUnitField;
	}
	
	public void setSuppUnit(long value) {
		registerChangedField("SuppUnit");
		this.SuppUnitField = value;
	}


	public ExportType getExport() {
		return ExportField;
	}
	
	public void setExport(ExportType value) {
		registerChangedField("Export");
		this.ExportField = value;
	}


	public ImportType getImport() {
		return ImportField;
	}
	
	public void setImport(ImportType value) {
		registerChangedField("Import");
		this.ImportField = value;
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


	public String getConfID() {
		return ConfIDField;
	}
	
	public void setConfID(String value) {
		registerChangedField("ConfID");
		this.ConfIDField = value;
	}

}

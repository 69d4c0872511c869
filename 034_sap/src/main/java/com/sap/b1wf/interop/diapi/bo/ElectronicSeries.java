/*
 * Holds one electronic numbering series: its identifier, a Series number, initial, next and last
 * numbers, a prefix, an approval year and number, and remarks. It follows the XStream alias and
 * registerChangedField pattern used across this package.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/*
 * Represents the electronic series properties.
 */
@XStreamAlias("ElectronicSeries")
public class ElectronicSeries extends DIData {

	/**
	 * This long reads 0 until its setter is called. Its alias reuses the class's own element name.
	 */
	@XStreamAlias("ElectronicSeries")
	private long ElectronicSeriesField;

	@XStreamAlias("Series")
	private long SeriesField;

	@XStreamAlias("Name")
	private java.lang.String NameField;

	/**
	 * InitialNumber, NextNumber and LastNumber are strings. Nothing here checks that they are
	 * numeric, or that the next number lies between the initial and last ones.
	 */
	@XStreamAlias("InitialNumber")
	private java.lang.String InitialNumberField;

	@XStreamAlias("NextNumber")
	private java.lang.String NextNumberField;

	@XStreamAlias("LastNumber")
	private java.lang.String LastNumberField;

	@XStreamAlias("Prefix")
	private java.lang.String PrefixField;

	/**
	 * ApprovalYear and ApprovalNumber are primitives, so both read 0 until set.
	 */
	@XStreamAlias("ApprovalYear")
	private long ApprovalYearField;

	@XStreamAlias("ApprovalNumber")
	private long ApprovalNumberField;

	@XStreamAlias("Remarks")
	private java.lang.String RemarksField;

	public long getElectronicSeriesEnumType() {
		return ElectronicSeriesField;
	}

	public void setElectronicSeriesEnumType(long value) {
		registerChangedField("ElectronicSeries");
		ElectronicSeriesField = value;
	}

	public long getSeries() {
		return SeriesField;
	}

	public void setSeries(long value) {
		registerChangedField("Series");
		SeriesField = value;
	}

	public java.lang.String getName() {
		return NameField;
	}

	public void setName(java.lang.String value) {
		registerChangedField("Name");
		NameField = value;
	}

	public java.lang.String getInitialNumber() {
		return InitialNumberField;
	}

	public void setInitialNumber(java.lang.String value) {
		registerChangedField("InitialNumber");
		InitialNumberField = value;
	}

	public java.lang.String getNextNumber() {
		return NextNumberField;
	}

	public void setNextNumber(java.lang.String value) {
		registerChangedField("NextNumber");
		NextNumberField = value;
	}

	public java.lang.String getLastNumber() {
		return LastNumberField;
	}

	public void setLastNumber(java.lang.String value) {
		registerChangedField("LastNumber");
		LastNumberField = value;
	}

	public java.lang.String getPrefix() {
		return PrefixField;
	}

	public void setPrefix(java.lang.String value) {
		registerChangedField("Prefix");
		PrefixField = value;
	}

	public long getApprovalYear() {
		return ApprovalYearField;
	}

	public void setApprovalYear(long value) {
		registerChangedField("ApprovalYear");
		ApprovalYearField = value;
	}

	public long getApprovalNumber() {
		return ApprovalNumberField;
	}

	public void setApprovalNumber(long value) {
		registerChangedField("ApprovalNumber");
		ApprovalNumberField = value;
	}

	public java.lang.String getRemarks() {
		return RemarksField;
	}

	public void setRemarks(java.lang.String value) {
		registerChangedField("Remarks");
		RemarksField = value;
	}

}

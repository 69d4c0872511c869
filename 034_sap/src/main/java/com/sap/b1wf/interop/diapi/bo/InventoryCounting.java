/*
 * Represents one counting document. Its header fields cover entry, number, series, count date and
 * time, counter details, status, remarks, branch and period, and it also holds a nested
 * InventoryCountingLines object. XStream aliases map each field to an XML element, and every
 * setter passes that element name to DIData's registerChangedField before storing the value. The
 * counting type and the single-counter fields are set independently, and nothing here requires a
 * single counter only when CountingType is ctSingleCounter, or the reverse.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "InventoryCounting")
public class InventoryCounting extends DIData {

    @XStreamAlias(value = "DocumentEntry")
	private long DocumentEntryField;

    @XStreamAlias(value = "DocumentNumber")
	private long DocumentNumberField;

    /**
     * Series, BranchID and FinancialPeriod are primitive longs, so each reads as 0 until set, and
     * the getter cannot tell an unset value from an explicit 0.
     */
    @XStreamAlias(value = "Series")
	private long SeriesField;

    @XStreamAlias(value = "CountDate")
	private String CountDateField;

    /**
     * CountDate and CountTime are separate strings with no parsing, so any text is stored as given
     * and the two are never combined here.
     */
    @XStreamAlias(value = "CountTime")
	private String CountTimeField;

    /**
     * This field uses the class's own SingleCounterTypeType, which is a separate type from
     * IndividualCounter.CounterTypeType even though both hold ctUser and ctEmployee.
     */
    @XStreamAlias(value = "SingleCounterType")
	private SingleCounterTypeType SingleCounterTypeField;

    @XStreamAlias(value = "SingleCounterID")
	private long SingleCounterIDField;

    @XStreamAlias(value = "DocumentStatus")
	private DocumentStatusType DocumentStatusField;

    @XStreamAlias(value = "Remarks")
	private String RemarksField;

    @XStreamAlias(value = "Reference2")
	private String Reference2Field;

    @XStreamAlias(value = "BranchID")
	private long BranchIDField;

    @XStreamAlias(value = "DocObjectCodeEx")
	private String DocObjectCodeExField;

    @XStreamAlias(value = "FinancialPeriod")
	private long FinancialPeriodField;

    @XStreamAlias(value = "PeriodIndicator")
	private String PeriodIndicatorField;

    @XStreamAlias(value = "CountingType")
	private CountingTypeType CountingTypeField;

    /**
     * The line collection is held by reference, and the getter returns that same object rather
     * than a copy.
     */
    @XStreamAlias(value = "InventoryCountingLines")
	private InventoryCountingLines InventoryCountingLinesField;

    
	public InventoryCounting() {
		super();
	}


	public enum SingleCounterTypeType {
		ctUser, // User
		ctEmployee; // Employee
	};

	/**
	 * These values are written by constant name, so renaming cdsOpen, cdsClosed or the constants
	 * of the other enums changes the XML and breaks reading data written with the old names.
	 */
	public enum DocumentStatusType {
		cdsOpen, // open
		cdsClosed; // closed
	};

	public enum CountingTypeType {
		ctSingleCounter, // Single Counter
		ctMultipleCounters; // Multiple Counters
	};

	public long getDocumentEntry() {
		return DocumentEntryField;
	}
	
	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}


	public long getDocumentNumber() {
		return DocumentNumberField;
	}
	
	public void setDocumentNumber(long value) {
		registerChangedField("DocumentNumber");
		this.DocumentNumberField = value;
	}


	public long getSeries() {
		return SeriesField;
	}
	
	public void setSeries(long value) {
		registerChangedField("Series");
		this.SeriesField = value;
	}


	public String getCountDate() {
		return CountDateField;
	}
	
	public void setCountDate(String value) {
		registerChangedField("CountDate");
		this.CountDateField = value;
	}


	public String getCountTime() {
		return CountTimeField;
	}
	
	public void setCountTime(String value) {
		registerChangedField("CountTime");
		this.CountTimeField = value;
	}


	public SingleCounterTypeType getSingleCounterType() {
		return SingleCounterTypeField;
	}
	
	public void setSingleCounterType(SingleCounterTypeType value) {
		registerChangedField("SingleCounterType");
		this.SingleCounterTypeField = value;
	}


	public long getSingleCounterID() {
		return SingleCounterIDField;
	}
	
	public void setSingleCounterID(long value) {
		registerChangedField("SingleCounterID");
		this.SingleCounterIDField = value;
	}


	public DocumentStatusType getDocumentStatus() {
		return DocumentStatusField;
	}
	
	public void setDocumentStatus(DocumentStatusType value) {
		registerChangedField("DocumentStatus");
		this.DocumentStatusField = value;
	}


	public String getRemarks() {
		return RemarksField;
	}
	
	public void setRemarks(String value) {
		registerChangedField("Remarks");
		this.RemarksField = value;
	}


	public String getReference2() {
		return Reference2Field;
	}
	
	public void setReference2(String value) {
		registerChangedField("Reference2");
		this.Reference2Field = value;
	}


	public long getBranchID() {
		return BranchIDField;
	}
	
	public void setBranchID(long value) {
		registerChangedField("BranchID");
		this.BranchIDField = value;
	}


	public String getDocObjectCodeEx() {
		return DocObjectCodeExField;
	}
	
	public void setDocObjectCodeEx(String value) {
		registerChangedField("DocObjectCodeEx");
		this.DocObjectCodeExField = value;
	}


	public long getFinancialPeriod() {
		return FinancialPeriodField;
	}
	
	public void setFinancialPeriod(long value) {
		registerChangedField("FinancialPeriod");
		this.FinancialPeriodField = value;
	}


	public String getPeriodIndicator() {
		return PeriodIndicatorField;
	}
	
	public void setPeriodIndicator(String value) {
		registerChangedField("PeriodIndicator");
		this.PeriodIndicatorField = value;
	}


	public CountingTypeType getCountingType() {
		return CountingTypeField;
	}
	
	public void setCountingType(CountingTypeType value) {
		registerChangedField("CountingType");
		this.CountingTypeField = value;
	}


	public InventoryCountingLines getInventoryCountingLines() {
		return InventoryCountingLinesField;
	}
	
	/**
	 * Only this setter registers InventoryCountingLines. Adding or changing lines through the
	 * object returned by getInventoryCountingLines makes no registerChangedField call from this
	 * class.
	 */
	public void setInventoryCountingLines(InventoryCountingLines value) {
		registerChangedField("InventoryCountingLines");
		this.InventoryCountingLinesField = value;
	}

}

/*
 * Describes one down payment to draw. It holds long identifiers, dates kept as strings, amounts in
 * plain, FC and SC variants, two enum flags, and a nested DownPaymentsToDrawDetails list. XStream
 * maps each field through its alias. Every setter passes that alias to registerChangedField,
 * inherited from DIData, before storing the value. Getters only read, and no field is computed
 * from another. Instances are collected in DownPaymentsToDraw.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DownPaymentToDraw")
public class DownPaymentToDraw extends DIData {
	
	/**
	 * Numbers start at 0, and strings, enums and the details list start at null. Set or
	 * deserialize the list before adding rows through its getter, or the add fails on null.
	 */
	public DownPaymentToDraw() {}
	
	/**
	 * DocEntry, DocInternalID, RowNum and DocNumber are separate longs; no link between them is
	 * enforced here.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;

	/**
	 * Dates are held as text; nothing here parses them or checks the format, so the string goes to
	 * XML exactly as given.
	 */
	@XStreamAlias("PostingDate")
	private String PostingDateField;

	@XStreamAlias("DueDate")
	private String DueDateField;

	@XStreamAlias("Name")
	private String NameField;

	@XStreamAlias("Details")
	private String DetailsField;

	/**
	 * AmountToDraw, Tax and GrossAmountToDraw are stored apart, and the gross figure is not
	 * derived: setting amount 100 and tax 20 leaves gross at whatever was last set, 0 by default.
	 */
	@XStreamAlias("AmountToDraw")
	private double AmountToDrawField;

	@XStreamAlias("DownPaymentType")
	private DownPaymentTypeType DownPaymentTypeField;

	@XStreamAlias("AmountToDrawFC")
	private double AmountToDrawFCField;

	@XStreamAlias("AmountToDrawSC")
	private double AmountToDrawSCField;

	@XStreamAlias("DocInternalID")
	private long DocInternalIDField;

	@XStreamAlias("RowNum")
	private long RowNumField;

	@XStreamAlias("DocNumber")
	private long DocNumberField;

	@XStreamAlias("Tax")
	private double TaxField;

	@XStreamAlias("TaxFC")
	private double TaxFCField;

	@XStreamAlias("TaxSC")
	private double TaxSCField;

	@XStreamAlias("GrossAmountToDraw")
	private double GrossAmountToDrawField;

	@XStreamAlias("GrossAmountToDrawFC")
	private double GrossAmountToDrawFCField;

	@XStreamAlias("GrossAmountToDrawSC")
	private double GrossAmountToDrawSCField;

	/**
	 * Null until set; tNO and tYES are written by constant name.
	 */
	@XStreamAlias("IsGrossLine")
	private IsGrossLineType IsGrossLineField;

	/**
	 * The setter stores the caller's list reference, so later edits made through either reference
	 * affect the same list.
	 */
	@XStreamAlias("DownPaymentsToDrawDetails")
	private DownPaymentsToDrawDetails DownPaymentsToDrawDetailsField;

	public long getDocEntry() {
		return DocEntryField;
	}

	public void setDocEntry(long value) {
		this.registerChangedField("DocEntry");		
		DocEntryField = value;
	}

	public String getPostingDate() {
		return PostingDateField;
	}

	public void setPostingDate(String value) {
		this.registerChangedField("PostingDate");		
		PostingDateField = value;
	}

	public String getDueDate() {
		return DueDateField;
	}

	public void setDueDate(String value) {
		this.registerChangedField("DueDate");		
		DueDateField = value;
	}

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		this.registerChangedField("Name");		
		NameField = value;
	}

	public String getDetails() {
		return DetailsField;
	}

	public void setDetails(String value) {
		this.registerChangedField("Details");		
		DetailsField = value;
	}

	public double getAmountToDraw() {
		return AmountToDrawField;
	}

	public void setAmountToDraw(double value) {
		this.registerChangedField("AmountToDraw");		
		AmountToDrawField = value;
	}

	public DownPaymentTypeType getDownPaymentType() {
		return DownPaymentTypeField;
	}

	public void setDownPaymentType(DownPaymentTypeType value) {
		this.registerChangedField("DownPaymentType");		
		DownPaymentTypeField = value;
	}

	public double getAmountToDrawFC() {
		return AmountToDrawFCField;
	}

	public void setAmountToDrawFC(double value) {
		this.registerChangedField("AmountToDrawFC");		
		AmountToDrawFCField = value;
	}

	public double getAmountToDrawSC() {
		return AmountToDrawSCField;
	}

	public void setAmountToDrawSC(double value) {
		this.registerChangedField("AmountToDrawSC");		
		AmountToDrawSCField = value;
	}

	public long getDocInternalID() {
		return DocInternalIDField;
	}

	public void setDocInternalID(long value) {
		this.registerChangedField("DocInternalID");		
		DocInternalIDField = value;
	}

	public long getRowNum() {
		return RowNumField;
	}

	public void setRowNum(long value) {
		this.registerChangedField("RowNum");		
		RowNumField = value;
	}

	public long getDocNumber() {
		return DocNumberField;
	}

	public void setDocNumber(long value) {
		this.registerChangedField("DocNumber");		
		DocNumberField = value;
	}

	public double getTax() {
		return TaxField;
	}

	public void setTax(double value) {
		this.registerChangedField("Tax");		
		TaxField = value;
	}

	public double getTaxFC() {
		return TaxFCField;
	}

	public void setTaxFC(double value) {
		this.registerChangedField("TaxFC");		
		TaxFCField = value;
	}

	public double getTaxSC() {
		return TaxSCField;
	}

	public void setTaxSC(double value) {
		this.registerChangedField("TaxSC");		
		TaxSCField = value;
	}

	public double getGrossAmountToDraw() {
		return GrossAmountToDrawField;
	}

	public void setGrossAmountToDraw(double value) {
		this.registerChangedField("GrossAmountToDraw");		
		GrossAmountToDrawField = value;
	}

	public double getGrossAmountToDrawFC() {
		return GrossAmountToDrawFCField;
	}

	public void setGrossAmountToDrawFC(double value) {
		this.registerChangedField("GrossAmountToDrawFC");		
		GrossAmountToDrawFCField = value;
	}

	public double getGrossAmountToDrawSC() {
		return GrossAmountToDrawSCField;
	}

	public void setGrossAmountToDrawSC(double value) {
		this.registerChangedField("GrossAmountToDrawSC");		
		GrossAmountToDrawSCField = value;
	}

	public IsGrossLineType getIsGrossLine() {
		return IsGrossLineField;
	}

	public void setIsGrossLine(IsGrossLineType value) {
		this.registerChangedField("IsGrossLine");		
		IsGrossLineField = value;
	}

	public DownPaymentsToDrawDetails getDownPaymentsToDrawDetails() {
		return DownPaymentsToDrawDetailsField;
	}

	public void setDownPaymentsToDrawDetails(
			DownPaymentsToDrawDetails value) {
		// Only replacing the whole list reaches registerChangedField. Adding or removing rows on
		// the list from getDownPaymentsToDrawDetails calls no setter here, so those edits are not
		// reported.
		this.registerChangedField("DownPaymentsToDrawDetails");		
		DownPaymentsToDrawDetailsField = value;
	}
	
	/**
	 * Its own type, not interchangeable with DownPaymentToDrawDetails.IsGrossLineType even though
	 * the constants match; copying between them needs a conversion such as valueOf(name()).
	 */
	public enum IsGrossLineType {
		tNO, tYES
	}

	/**
	 * The field stays null when neither dptRequest nor dptInvoice has been chosen.
	 */
	public enum DownPaymentTypeType {
		dptRequest, dptInvoice
	}
}

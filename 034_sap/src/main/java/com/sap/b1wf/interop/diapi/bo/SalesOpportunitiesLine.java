/*
 * Holds one sales opportunity line as a plain record that XStream maps to and from an XML element
 * named SalesOpportunitiesLine, with each field under its own element alias. Every setter first
 * passes the field's alias name to the inherited registerChangedField and then stores the value,
 * so the inherited DIData side gets the name of each field a caller sets. Getters only return the
 * stored value. The nested enums give the allowed values for Contact, Status, DocumentType and
 * DocumentCheckbox. Numeric fields start at 0 and String or enum fields at null until set or read
 * from XML.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitiesLine")
public class SalesOpportunitiesLine extends DIData {

	/**
	 * XStream writes enum values by constant name, so renaming or re-spelling any constant in
	 * these enums changes the XML text and stops older XML from reading back.
	 */
	public enum ContactType {
		tNO,
		tYES
	}

	public enum StatusType {
		so_Open,
		so_Closed
	}

	/**
	 * These constants are kept exactly as spelled, including bodt_Zero and bodt_MinusOne, because
	 * the name itself is the value carried in the DocumentType element.
	 */
	public enum DocumentTypeType {
		bodt_Invoice,
		bodt_CreditNote,
		bodt_DeliveryNote,
		bodt_Return,
		bodt_Order,
		bodt_PurchaseInvoice,
		bodt_PurchaseCreditNote,
		bodt_PurchaseDeliveryNote,
		bodt_PurchaseReturn,
		bodt_PurchaseOrder,
		bodt_Quotation,
		bodt_CorrectionAPInvoice,
		bodt_CorrectionARInvoice,
		bodt_Zero,
		bodt_MinusOne
	}

	public enum DocumentCheckboxType {
		tNO,
		tYES
	}

	/**
	 * As a primitive this can't tell "unset" from 0, so a line that never had setLineNum called
	 * still holds 0.
	 */
	@XStreamAlias("LineNum")
	private long LineNumField;

	/**
	 * There is no backing field here: the call goes straight to the inherited LazyGetFields, and
	 * unlike the setters it passes nothing to registerChangedField.
	 */
	public UserFields getUserFields() {
		return this.LazyGetFields();
	}

	@XStreamAlias("SalesPerson")
	private long SalesPersonField;

	/**
	 * Dates are kept as raw text with no parsing or format check, so whatever string a caller sets
	 * is what goes into StartDate and ClosingDate.
	 */
	@XStreamAlias("StartDate")
	private String StartDateField;

	@XStreamAlias("ClosingDate")
	private String ClosingDateField;

	@XStreamAlias("StageKey")
	private long StageKeyField;

	/**
	 * No range check is made, so values outside 0 to 100 or negative totals are stored as given.
	 */
	@XStreamAlias("PercentageRate")
	private double PercentageRateField;

	@XStreamAlias("MaxLocalTotal")
	private double MaxLocalTotalField;

	@XStreamAlias("MaxSystemTotal")
	private double MaxSystemTotalField;

	@XStreamAlias("Remarks")
	private String RemarksField;

	@XStreamAlias("Contact")
	private ContactType ContactField;

	@XStreamAlias("Status")
	private StatusType StatusField;

	/**
	 * The weighted amounts are stored on their own and are never worked out from PercentageRate
	 * and the max totals here, so changing one leaves the others as they were.
	 */
	@XStreamAlias("WeightedAmountLocal")
	private double WeightedAmountLocalField;

	@XStreamAlias("WeightedAmountSystem")
	private double WeightedAmountSystemField;

	@XStreamAlias("DocumentNumber")
	private long DocumentNumberField;

	@XStreamAlias("DocumentType")
	private DocumentTypeType DocumentTypeField;

	@XStreamAlias("DocumentCheckbox")
	private DocumentCheckboxType DocumentCheckboxField;

	@XStreamAlias("ContactPerson")
	private long ContactPersonField;

	/**
	 * The alias keeps the single-n spelling "Chanel", and the string passed in setBPChanelName
	 * must match it letter for letter.
	 */
	@XStreamAlias("BPChanelName")
	private String BPChanelNameField;

	@XStreamAlias("BPChanelCode")
	private String BPChanelCodeField;

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	/**
	 * The alias has a lowercase "field" ending, and setDataOwnershipfield passes that same
	 * spelling.
	 */
	@XStreamAlias("DataOwnershipfield")
	private long DataOwnershipfieldField;

	@XStreamAlias("BPChannelContact")
	private long BPChannelContactField;

	public long getLineNum() {
		return this.LineNumField;
	}

	/**
	 * The name is passed before the value is stored, and it is the literal alias text, so renaming
	 * an alias means changing both the annotation and this string. XStream's default reading fills
	 * fields directly and skips these setters, so unmarshalled values reach no
	 * registerChangedField call.
	 */
	public void setLineNum(long value) {
		this.registerChangedField("LineNum");
		this.LineNumField = value;
	}

	public long getSalesPerson() {
		return this.SalesPersonField;
	}

	public void setSalesPerson(long value) {
		this.registerChangedField("SalesPerson");
		this.SalesPersonField = value;
	}

	public String getStartDate() {
		return this.StartDateField;
	}

	public void setStartDate(String value) {
		this.registerChangedField("StartDate");
		this.StartDateField = value;
	}

	public String getClosingDate() {
		return this.ClosingDateField;
	}

	public void setClosingDate(String value) {
		this.registerChangedField("ClosingDate");
		this.ClosingDateField = value;
	}

	public long getStageKey() {
		return this.StageKeyField;
	}

	public void setStageKey(long value) {
		this.registerChangedField("StageKey");
		this.StageKeyField = value;
	}

	public double getPercentageRate() {
		return this.PercentageRateField;
	}

	public void setPercentageRate(double value) {
		this.registerChangedField("PercentageRate");
		this.PercentageRateField = value;
	}

	public double getMaxLocalTotal() {
		return this.MaxLocalTotalField;
	}

	public void setMaxLocalTotal(double value) {
		this.registerChangedField("MaxLocalTotal");
		this.MaxLocalTotalField = value;
	}

	public double getMaxSystemTotal() {
		return this.MaxSystemTotalField;
	}

	public void setMaxSystemTotal(double value) {
		this.registerChangedField("MaxSystemTotal");
		this.MaxSystemTotalField = value;
	}

	public String getRemarks() {
		return this.RemarksField;
	}

	public void setRemarks(String value) {
		this.registerChangedField("Remarks");
		this.RemarksField = value;
	}

	public ContactType getContact() {
		return this.ContactField;
	}

	/**
	 * No null check is made, so passing null clears the field yet still passes "Contact" to
	 * registerChangedField.
	 */
	public void setContact(ContactType value) {
		this.registerChangedField("Contact");
		this.ContactField = value;
	}

	public StatusType getStatus() {
		return this.StatusField;
	}

	public void setStatus(StatusType value) {
		this.registerChangedField("Status");
		this.StatusField = value;
	}

	public double getWeightedAmountLocal() {
		return this.WeightedAmountLocalField;
	}

	public void setWeightedAmountLocal(double value) {
		this.registerChangedField("WeightedAmountLocal");
		this.WeightedAmountLocalField = value;
	}

	public double getWeightedAmountSystem() {
		return this.WeightedAmountSystemField;
	}

	public void setWeightedAmountSystem(double value) {
		this.registerChangedField("WeightedAmountSystem");
		this.WeightedAmountSystemField = value;
	}

	public long getDocumentNumber() {
		return this.DocumentNumberField;
	}

	public void setDocumentNumber(long value) {
		this.registerChangedField("DocumentNumber");
		this.DocumentNumberField = value;
	}

	public DocumentTypeType getDocumentType() {
		return this.DocumentTypeField;
	}

	public void setDocumentType(DocumentTypeType value) {
		this.registerChangedField("DocumentType");
		this.DocumentTypeField = value;
	}

	public DocumentCheckboxType getDocumentCheckbox() {
		return this.DocumentCheckboxField;
	}

	public void setDocumentCheckbox(DocumentCheckboxType value) {
		this.registerChangedField("DocumentCheckbox");
		this.DocumentCheckboxField = value;
	}

	public long getContactPerson() {
		return this.ContactPersonField;
	}

	public void setContactPerson(long value) {
		this.registerChangedField("ContactPerson");
		this.ContactPersonField = value;
	}

	public String getBPChanelName() {
		return this.BPChanelNameField;
	}

	public void setBPChanelName(String value) {
		this.registerChangedField("BPChanelName");
		this.BPChanelNameField = value;
	}

	public String getBPChanelCode() {
		return this.BPChanelCodeField;
	}

	public void setBPChanelCode(String value) {
		this.registerChangedField("BPChanelCode");
		this.BPChanelCodeField = value;
	}

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	public void setSequenceNo(long value) {
		this.registerChangedField("SequenceNo");
		this.SequenceNoField = value;
	}

	public long getDataOwnershipfield() {
		return this.DataOwnershipfieldField;
	}

	public void setDataOwnershipfield(long value) {
		this.registerChangedField("DataOwnershipfield");
		this.DataOwnershipfieldField = value;
	}

	public long getBPChannelContact() {
		return this.BPChannelContactField;
	}

	public void setBPChannelContact(long value) {
		this.registerChangedField("BPChannelContact");
		this.BPChannelContactField = value;
	}

}

/*
 * Carries a legal-data record as an XStream-mapped data object. It holds scalar fields for a
 * document entry, its source object and a set of printing and fiscal values, plus a nested
 * LegalDataDetailCollection of detail lines. Callers read and write it through paired getters and
 * setters, and each setter calls the inherited registerChangedField with the field's XML alias
 * before it assigns. Primitive fields start at 0 and reference fields at null, so a fresh object
 * yields 0 or null until a setter or XStream fills it.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LegalData")
public class LegalData extends DIData {
	/**
	 * XStream serializes this enum by constant name, so the spelled names, including bodt_Zero and
	 * bodt_MinusOne, are the exact XML values; add new constants without renaming existing ones.
	 */
	public enum SourceObjectTypeType {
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
		bodt_MinusOne,
	}
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	/**
	 * This field is typed as the enum here, while LegalDataParams keeps the same alias as a plain
	 * String, so moving a value between the two needs a conversion.
	 */
	@XStreamAlias("SourceObjectType")
	private SourceObjectTypeType SourceObjectTypeField;
	@XStreamAlias("SourceObjectEntry")
	private long SourceObjectEntryField;
	/**
	 * Printing date and time are kept as raw strings, and this class does no parsing or format
	 * check on them.
	 */
	@XStreamAlias("DateOfPrinting")
	private String DateOfPrintingField;
	@XStreamAlias("TimeOfPrinting")
	private String TimeOfPrintingField;
	@XStreamAlias("PrinterBrand")
	private String PrinterBrandField;
	@XStreamAlias("PrinterType")
	private String PrinterTypeField;
	@XStreamAlias("PrinterModel")
	private String PrinterModelField;
	@XStreamAlias("PrinterFirmwareVersion")
	private String PrinterFirmwareVersionField;
	@XStreamAlias("PrinterDllVersion")
	private String PrinterDllVersionField;
	@XStreamAlias("FiscalSeries")
	private String FiscalSeriesField;
	@XStreamAlias("FiscalNumber")
	private String FiscalNumberField;
	@XStreamAlias("DocumentNumber")
	private String DocumentNumberField;
	@XStreamAlias("FiscalUserID")
	private long FiscalUserIDField;
	/**
	 * Detail lines nest under this alias, and the field stays null until it is set or
	 * deserialized.
	 */
	@XStreamAlias("LegalDataDetailCollection")
	private LegalDataDetailCollection LegalDataDetailCollectionField;

	public long getDocEntry() {
		return DocEntryField;
	}
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		DocEntryField = value;
	}
	public SourceObjectTypeType getSourceObjectType() {
		return SourceObjectTypeField;
	}
	/**
	 * Accepts null, which leaves the source type unset.
	 */
	public void setSourceObjectType(SourceObjectTypeType value) {
		registerChangedField("SourceObjectType");
		SourceObjectTypeField = value;
	}
	public long getSourceObjectEntry() {
		return SourceObjectEntryField;
	}
	public void setSourceObjectEntry(long value) {
		registerChangedField("SourceObjectEntry");
		SourceObjectEntryField = value;
	}
	public String getDateOfPrinting() {
		return DateOfPrintingField;
	}
	public void setDateOfPrinting(String value) {
		registerChangedField("DateOfPrinting");
		DateOfPrintingField = value;
	}
	public String getTimeOfPrinting() {
		return TimeOfPrintingField;
	}
	public void setTimeOfPrinting(String value) {
		registerChangedField("TimeOfPrinting");
		TimeOfPrintingField = value;
	}
	public String getPrinterBrand() {
		return PrinterBrandField;
	}
	public void setPrinterBrand(String value) {
		registerChangedField("PrinterBrand");
		PrinterBrandField = value;
	}
	public String getPrinterType() {
		return PrinterTypeField;
	}
	public void setPrinterType(String value) {
		registerChangedField("PrinterType");
		PrinterTypeField = value;
	}
	public String getPrinterModel() {
		return PrinterModelField;
	}
	public void setPrinterModel(String value) {
		registerChangedField("PrinterModel");
		PrinterModelField = value;
	}
	public String getPrinterFirmwareVersion() {
		return PrinterFirmwareVersionField;
	}
	public void setPrinterFirmwareVersion(String value) {
		registerChangedField("PrinterFirmwareVersion");
		PrinterFirmwareVersionField = value;
	}
	public String getPrinterDllVersion() {
		return PrinterDllVersionField;
	}
	public void setPrinterDllVersion(String value) {
		registerChangedField("PrinterDllVersion");
		PrinterDllVersionField = value;
	}
	public String getFiscalSeries() {
		return FiscalSeriesField;
	}
	public void setFiscalSeries(String value) {
		registerChangedField("FiscalSeries");
		FiscalSeriesField = value;
	}
	public String getFiscalNumber() {
		return FiscalNumberField;
	}
	public void setFiscalNumber(String value) {
		registerChangedField("FiscalNumber");
		FiscalNumberField = value;
	}
	public String getDocumentNumber() {
		return DocumentNumberField;
	}
	public void setDocumentNumber(String value) {
		registerChangedField("DocumentNumber");
		DocumentNumberField = value;
	}
	/**
	 * The fiscal user id is a long, unlike the string-typed fiscal series and number beside it.
	 */
	public long getFiscalUserID() {
		return FiscalUserIDField;
	}
	public void setFiscalUserID(long value) {
		registerChangedField("FiscalUserID");
		FiscalUserIDField = value;
	}
	public LegalDataDetailCollection getLegalDataDetailCollection() {
		return LegalDataDetailCollectionField;
	}
	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through this
	 * object; passing null clears the nested details.
	 */
	public void setLegalDataDetailCollection(LegalDataDetailCollection value) {
		registerChangedField("LegalDataDetailCollection");
		LegalDataDetailCollectionField = value;
	}
}

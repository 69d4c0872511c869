/*
 * Pairs a document type with a From and a To number for tax reporting. Each setter registers its
 * element name with the inherited change tracking before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TaxReportDocument")
public class TaxReportDocument extends DIData {

	@XStreamAlias("DocumentType")
	private DocumentTypeType DocumentTypeField;

	/**
	 * FromNumber and ToNumber are longs that default to 0; nothing here checks that FromNumber is
	 * not above ToNumber.
	 */
	@XStreamAlias("FromNumber")
	private long FromNumberField;

	@XStreamAlias("ToNumber")
	private long ToNumberField;

	public DocumentTypeType getDocumentType() {
		return DocumentTypeField;
	}

	public void setDocumentType(DocumentTypeType value) {
		registerChangedField("DocumentType");
		DocumentTypeField = value;
	}

	public long getFromNumber() {
		return FromNumberField;
	}

	public void setFromNumber(long value) {
		registerChangedField("FromNumber");
		FromNumberField = value;
	}

	public long getToNumber() {
		return ToNumberField;
	}

	public void setToNumber(long value) {
		registerChangedField("ToNumber");
		ToNumberField = value;
	}

	/**
	 * XStream writes enum constants by name, so renaming a constant changes the XML.
	 */
	public static enum DocumentTypeType {
		trfdt_ARInvoices, trfdt_ARCreditMemos, trfdt_APInvoices, trfdt_APCreditMemos, trfdt_IncomingPayments, trfdt_JournalEntries, trfdt_OutgoingPayments, trfdt_ChecksforPayment, trfdt_InventoryTransfers, trfdt_ARDownPayment, trfdt_APDownPayment
	}
}

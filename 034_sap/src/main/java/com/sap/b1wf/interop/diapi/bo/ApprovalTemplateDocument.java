/*
 * Names one document type that an approval template covers, stored as a DocumentTypeType constant.
 * setDocumentType registers "DocumentType" and then assigns. The field is null until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalTemplateDocument")
public class ApprovalTemplateDocument extends DIData {

	@XStreamAlias("DocumentType")
	private DocumentTypeType DocumentTypeField;

	public DocumentTypeType getDocumentType() {
		return this.DocumentTypeField;
	}

	public void setDocumentType(DocumentTypeType value) {
		registerChangedField("DocumentType");
		this.DocumentTypeField = value;
	}

	/**
	 * Has twenty-three atdt constants, each written to XML by its name. A constant that is renamed
	 * or removed will no longer read back from XML that already uses it.
	 */
	public static enum DocumentTypeType {
		atdtQuotation,
		atdtOrder,
		atdtDelivery,
		atdtReturns,
		atdtArDownPayment,
		atdtArInvoice,
		atdtArCreditMemo,
		atdtCorrectionInvoice,
		atdtPurchaseOrder,
		atdtGoodsReceiptPO,
		atdtGoodsReturns,
		atdtApDownPayment,
		atdtApInvoice,
		atdtApCreditMemo,
		atdtGoodsReceipt,
		atdtGoodsIssue,
		atdtInventoryTransfer,
		atdtPurchaseQuotation,
		atdtInventoryTransferRequest,
		atdtOutgoingPayment,
		atdtInventoryCounting,
		atdtInventoryPosting,
		atdtInventoryOpeningBalance
	}
}

/*
 * Holds one layer record as a plain data object that XStream maps to and from a Layer XML element,
 * with each private field under the alias written above it. Every setter first reports the changed
 * field's name through the inherited registerChangedField and then stores the value. XStream's
 * default reflection reads and writes the fields directly, so filling an object from XML does not
 * go through these setters. Getters just return the stored value: long and double fields start at
 * 0 and the others at null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Layer")
public class Layer extends DIData {
	/**
	 * XStream writes these constants by their names, so renaming one changes the XML text that is
	 * exchanged, and an unknown name fails when read back.
	 */
	public enum DocTypeType {
		ttAllTransactions,
		ttOpeningBalance,
		ttClosingBalance,
		ttARInvoice,
		ttARCredItnote,
		ttDelivery,
		ttReturn,
		ttAPInvoice,
		ttAPCreditNote,
		ttPurchaseDeliveryNote,
		ttPurchaseReturn,
		ttReceipt,
		ttDeposit,
		ttJournalEntry,
		ttVendorPayment,
		ttChequesForPayment,
		ttStockList,
		ttGeneralReceiptToStock,
		ttGeneralReleaseFromStock,
		ttTransferBetweenWarehouses,
		ttWorkInstructions,
		ttLandedCosts,
		ttDeferredDeposit,
		ttCorrectionInvoice,
		ttInventoryValuation,
		ttAPCorrectionInvoice,
		ttAPCorrectionInvoiceReversal,
		ttARCorrectionInvoice,
		ttARCorrectionInvoiceReversal,
		ttBoETransaction,
		ttProductionOrder,
		ttDownPayment,
		ttPurchaseDownPayment,
		ttInternalReconciliation,
	}
	@XStreamAlias("TransactionSequenceNum")
	private long TransactionSequenceNumField;
	@XStreamAlias("LayerID")
	private long LayerIDField;
	@XStreamAlias("DocNumber")
	private String DocNumberField;
	@XStreamAlias("DocType")
	private DocTypeType DocTypeField;
	@XStreamAlias("EntryDate")
	private String EntryDateField;
	@XStreamAlias("CurrentCost")
	private double CurrentCostField;
	@XStreamAlias("OpenQty")
	private double OpenQtyField;

	public long getTransactionSequenceNum() {
		return TransactionSequenceNumField;
	}
	/**
	 * Each setter in this class passes the same string as its field's XStreamAlias, and it
	 * registers that name before assigning.
	 */
	public void setTransactionSequenceNum(long value) {
		registerChangedField("TransactionSequenceNum");
		TransactionSequenceNumField = value;
	}
	public long getLayerID() {
		return LayerIDField;
	}
	public void setLayerID(long value) {
		registerChangedField("LayerID");
		LayerIDField = value;
	}
	public String getDocNumber() {
		return DocNumberField;
	}
	public void setDocNumber(String value) {
		registerChangedField("DocNumber");
		DocNumberField = value;
	}
	public DocTypeType getDocType() {
		return DocTypeField;
	}
	public void setDocType(DocTypeType value) {
		registerChangedField("DocType");
		DocTypeField = value;
	}
	public String getEntryDate() {
		return EntryDateField;
	}
	public void setEntryDate(String value) {
		registerChangedField("EntryDate");
		EntryDateField = value;
	}
	public double getCurrentCost() {
		return CurrentCostField;
	}
	public void setCurrentCost(double value) {
		registerChangedField("CurrentCost");
		CurrentCostField = value;
	}
	public double getOpenQty() {
		return OpenQtyField;
	}
	public void setOpenQty(double value) {
		registerChangedField("OpenQty");
		OpenQtyField = value;
	}
}

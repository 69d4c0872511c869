/*
 * Represents one bill-of-exchange transaction: a move from a StatusFrom state to a StatusTo state,
 * with its dates, numbers and a reconciled flag, plus three child collections for lines, deposits
 * and bank pages. Scalar and list properties alike are assigned through setters that call the
 * inherited registerChangedField with the element name before storing, and XStream maps each field
 * to the element named in its alias. The collections are held by reference, so the serialized
 * object graph is whatever lists the caller put in.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BillOfExchangeTransaction")
public class BillOfExchangeTransaction extends DIData {

	public UserFields getUserFields() {

		return LazyGetFields();
	}

	/**
	 * StatusFrom and StatusTo use separate enums with different constant sets; no code here checks
	 * whether a given from/to pair is a sensible transition.
	 */
	@XStreamAlias("StatusFrom")
	private StatusFromType StatusFromField;

	public StatusFromType getStatusFrom() {
		return this.StatusFromField;
	}

	public void setStatusFrom(StatusFromType value) {
		this.registerChangedField("StatusFrom");
		this.StatusFromField = value;
	}

	@XStreamAlias("StatusTo")
	private StatusToType StatusToField;

	public StatusToType getStatusTo() {
		return this.StatusToField;
	}

	public void setStatusTo(StatusToType value) {
		this.registerChangedField("StatusTo");
		this.StatusToField = value;
	}

	@XStreamAlias("TransactionDate")
	private String TransactionDateField;

	public String getTransactionDate() {
		return this.TransactionDateField;
	}

	public void setTransactionDate(String value) {
		this.registerChangedField("TransactionDate");
		this.TransactionDateField = value;
	}

	@XStreamAlias("TransactionTime")
	private String TransactionTimeField;

	public String getTransactionTime() {
		return this.TransactionTimeField;
	}

	public void setTransactionTime(String value) {
		this.registerChangedField("TransactionTime");
		this.TransactionTimeField = value;
	}

	/**
	 * A two-valued enum is used rather than a boolean, so the field can also be null when no value
	 * was set or read.
	 */
	@XStreamAlias("IsBoeReconciled")
	private IsBoeReconciledType IsBoeReconciledField;

	public IsBoeReconciledType getIsBoeReconciled() {
		return this.IsBoeReconciledField;
	}

	public void setIsBoeReconciled(IsBoeReconciledType value) {
		this.registerChangedField("IsBoeReconciled");
		this.IsBoeReconciledField = value;
	}

	/**
	 * TransactionNumber and BOETransactionkey are both longs starting at 0; they are separate
	 * properties, and neither is filled from the other.
	 */
	@XStreamAlias("TransactionNumber")
	private long TransactionNumberField;

	public long getTransactionNumber() {
		return this.TransactionNumberField;
	}

	public void setTransactionNumber(long value) {
		this.registerChangedField("TransactionNumber");
		this.TransactionNumberField = value;
	}

	@XStreamAlias("PostingDate")
	private String PostingDateField;

	public String getPostingDate() {
		return this.PostingDateField;
	}

	public void setPostingDate(String value) {
		this.registerChangedField("PostingDate");
		this.PostingDateField = value;
	}

	@XStreamAlias("TaxDate")
	private String TaxDateField;

	public String getTaxDate() {
		return this.TaxDateField;
	}

	public void setTaxDate(String value) {
		this.registerChangedField("TaxDate");
		this.TaxDateField = value;
	}

	/**
	 * Uses the same element name as the key in BillOfExchangeTransactionParams.
	 */
	@XStreamAlias("BOETransactionkey")
	private long BOETransactionkeyField;

	public long getBOETransactionkey() {
		return this.BOETransactionkeyField;
	}

	public void setBOETransactionkey(long value) {
		this.registerChangedField("BOETransactionkey");
		this.BOETransactionkeyField = value;
	}

	/**
	 * Null until set or deserialized, so callers must assign a list before adding lines to it.
	 */
	@XStreamAlias("BillOfExchangeTransactionLines")
	private BillOfExchangeTransactionLines BillOfExchangeTransactionLinesField;

	/**
	 * Returns the live list; adding to it or removing from it does not call registerChangedField,
	 * and only replacing the list through the setter does.
	 */
	public BillOfExchangeTransactionLines getBillOfExchangeTransactionLines() {
		return this.BillOfExchangeTransactionLinesField;
	}

	public void setBillOfExchangeTransactionLines(BillOfExchangeTransactionLines value) {
		this.registerChangedField("BillOfExchangeTransactionLines");
		this.BillOfExchangeTransactionLinesField = value;
	}

	@XStreamAlias("BillOfExchangeTransDeposits")
	private BillOfExchangeTransDeposits BillOfExchangeTransDepositsField;

	public BillOfExchangeTransDeposits getBillOfExchangeTransDeposits() {
		return this.BillOfExchangeTransDepositsField;
	}

	public void setBillOfExchangeTransDeposits(BillOfExchangeTransDeposits value) {
		this.registerChangedField("BillOfExchangeTransDeposits");
		this.BillOfExchangeTransDepositsField = value;
	}

	@XStreamAlias("BillOfExchangeTransBankPages")
	private BillOfExchangeTransBankPages BillOfExchangeTransBankPagesField;

	public BillOfExchangeTransBankPages getBillOfExchangeTransBankPages() {
		return this.BillOfExchangeTransBankPagesField;
	}

	public void setBillOfExchangeTransBankPages(BillOfExchangeTransBankPages value) {
		this.registerChangedField("BillOfExchangeTransBankPages");
		this.BillOfExchangeTransBankPagesField = value;
	}

	public enum StatusFromType {

		btfs_Sent,

		btfs_Generated,

		btfs_Deposited,

		btfs_Paid,
	}

	public enum StatusToType {

		btts_Canceled,

		btts_Generated,

		btts_Deposit,

		btts_Paid,

		btts_Failed,

		btts_Closed,
	}

	public enum IsBoeReconciledType {

		tNO, tYES,
	}
}

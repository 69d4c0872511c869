/*
 * Holds one cash-flow assignment as an XStream-mapped DIData: two long IDs, amounts as doubles in
 * separate LC and FC fields, a payment-means enum and a check number held as text. Each setter
 * passes its alias to registerChangedField before assigning. User fields come from the inherited
 * LazyGetFields, not from a field here.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CashFlowAssignment")
public class CashFlowAssignment extends DIData  {

	/**
	 * pmtNotAssigned is a declared constant, but an unset field reads null, not pmtNotAssigned;
	 * callers who need the former must set it.
	 */
	public enum PaymentMeansType {
		pmtNotAssigned, pmtChecks, pmtBankTransfer, pmtCash, pmtCreditCard
	}

	/**
	 * Not alias-annotated and not backed by a field of this class, so it adds nothing to the
	 * mapped properties below.
	 */
	public UserFields getUserFields() {
		return LazyGetFields();
	}

	@XStreamAlias("CashFlowAssignmentsID")
	private long CashFlowAssignmentsIDField;

	public long getCashFlowAssignmentsID() {
		return CashFlowAssignmentsIDField;
	}

	public void setCashFlowAssignmentsID(long value) {
		registerChangedField("CashFlowAssignmentsID");
		CashFlowAssignmentsIDField = value;
	}

	@XStreamAlias("CashFlowLineItemID")
	private long CashFlowLineItemIDField;

	public long getCashFlowLineItemID() {
		return CashFlowLineItemIDField;
	}

	public void setCashFlowLineItemID(long value) {
		registerChangedField("CashFlowLineItemID");
		CashFlowLineItemIDField = value;
	}

	@XStreamAlias("Credit")
	private double CreditField;

	public double getCredit() {
		return CreditField;
	}

	public void setCredit(double value) {
		registerChangedField("Credit");
		CreditField = value;
	}

	@XStreamAlias("PaymentMeans")
	private PaymentMeansType PaymentMeansField;

	public PaymentMeansType getPaymentMeans() {
		return PaymentMeansField;
	}

	public void setPaymentMeans(PaymentMeansType value) {
		registerChangedField("PaymentMeans");
		PaymentMeansField = value;
	}

	@XStreamAlias("CheckNumber")
	private String CheckNumberField;

	public String getCheckNumber() {
		return CheckNumberField;
	}

	public void setCheckNumber(String value) {
		registerChangedField("CheckNumber");
		CheckNumberField = value;
	}

	/**
	 * AmountLC and AmountFC are separate fields with no link between them; setting one leaves the
	 * other at its default 0.0.
	 */
	@XStreamAlias("AmountLC")
	private double AmountLCField;

	public double getAmountLC() {
		return AmountLCField;
	}

	public void setAmountLC(double value) {
		registerChangedField("AmountLC");
		AmountLCField = value;
	}

	@XStreamAlias("AmountFC")
	private double AmountFCField;

	public double getAmountFC() {
		return AmountFCField;
	}

	public void setAmountFC(double value) {
		registerChangedField("AmountFC");
		AmountFCField = value;
	}

}

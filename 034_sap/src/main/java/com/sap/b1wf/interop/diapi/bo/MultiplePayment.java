/*
 * Holds one payment line as an XStream-mapped data object whose fields become child elements named
 * by their aliases. Every setter first hands the element name to registerChangedField and then
 * stores the value, and getters just read the field back.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MultiplePayment")
public class MultiplePayment extends DIData {
	@XStreamAlias("BankStatmentLineID")
	private long BankStatmentLineIDField;
	@XStreamAlias("ListLineID")
	private long ListLineIDField;
	@XStreamAlias("DocumentIdentifier")
	private String DocumentIdentifierField;
	/**
	 * Both amounts are doubles that default to 0.0, so an unset amount reads the same as an
	 * explicit zero, and only the registered change tells them apart.
	 */
	@XStreamAlias("AmountLC")
	private double AmountLCField;
	@XStreamAlias("AmountFC")
	private double AmountFCField;
	@XStreamAlias("IsDebit")
	private IsDebitType IsDebitField;

	public long getBankStatmentLineID() {
		return BankStatmentLineIDField;
	}

	/**
	 * The name passed keeps the alias's spelling, BankStatmentLineID, so it matches the element
	 * that XStream writes.
	 */
	public void setBankStatmentLineID(long value) {
		registerChangedField("BankStatmentLineID");
		BankStatmentLineIDField = value;
	}

	public long getListLineID() {
		return ListLineIDField;
	}

	public void setListLineID(long value) {
		registerChangedField("ListLineID");
		ListLineIDField = value;
	}

	public String getDocumentIdentifier() {
		return DocumentIdentifierField;
	}

	public void setDocumentIdentifier(String value) {
		registerChangedField("DocumentIdentifier");
		DocumentIdentifierField = value;
	}

	public double getAmountLC() {
		return AmountLCField;
	}

	public void setAmountLC(double value) {
		registerChangedField("AmountLC");
		AmountLCField = value;
	}

	public double getAmountFC() {
		return AmountFCField;
	}

	public void setAmountFC(double value) {
		registerChangedField("AmountFC");
		AmountFCField = value;
	}

	public IsDebitType getIsDebit() {
		return IsDebitField;
	}

	public void setIsDebit(IsDebitType value) {
		registerChangedField("IsDebit");
		IsDebitField = value;
	}

	/**
	 * Serialised by constant name, so tYES appears as tYES in the XML.
	 */
	public static enum IsDebitType {
		tNO, tYES
	}
}

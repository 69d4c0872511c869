/*
 * Models a bill of exchange as a flat set of XML-mapped properties: identifiers, business-partner
 * bank details, payment-engine status strings, tax and folio data, and monetary amounts with their
 * related dates. Each setter registers the property's element name with the inherited
 * registerChangedField before storing the value, so the DIData base can tell which properties were
 * assigned, and getters return the stored value unchanged. No property is validated or derived
 * from another here; amounts and their dates are kept independently, and this type declares no
 * getUserFields accessor.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BillOfExchange")
public class BillOfExchange extends DIData
{


	/**
	 * As a primitive long, BillOfExchangeNo starts at 0, which is also what an unassigned number
	 * reads as.
	 */
	@XStreamAlias("BillOfExchangeNo")
	private long BillOfExchangeNoField;

	public long getBillOfExchangeNo()
	{
		return this.BillOfExchangeNoField;
	}

	/**
	 * The name is registered before the value is assigned, so even setting the current value again
	 * is recorded as a change.
	 */
	public void setBillOfExchangeNo(long value)
	{
		this.registerChangedField("BillOfExchangeNo");
		this.BillOfExchangeNoField = value;
	}

	/**
	 * The due date stays a string exactly as supplied or read from XML; any comparison on it is
	 * textual unless the caller parses it.
	 */
	@XStreamAlias("BillOfExchangeDueDate")
	private String BillOfExchangeDueDateField;

	public String getBillOfExchangeDueDate()
	{
		return this.BillOfExchangeDueDateField;
	}

	public void setBillOfExchangeDueDate(String value)
	{
		this.registerChangedField("BillOfExchangeDueDate");
		this.BillOfExchangeDueDateField = value;
	}

	/**
	 * Details, ReferenceNo and Remarks are free-form strings with no length or content checks in
	 * this class.
	 */
	@XStreamAlias("Details")
	private String DetailsField;

	public String getDetails()
	{
		return this.DetailsField;
	}

	public void setDetails(String value)
	{
		this.registerChangedField("Details");
		this.DetailsField = value;
	}

	@XStreamAlias("ReferenceNo")
	private String ReferenceNoField;

	public String getReferenceNo()
	{
		return this.ReferenceNoField;
	}

	public void setReferenceNo(String value)
	{
		this.registerChangedField("ReferenceNo");
		this.ReferenceNoField = value;
	}

	@XStreamAlias("Remarks")
	private String RemarksField;

	public String getRemarks()
	{
		return this.RemarksField;
	}

	public void setRemarks(String value)
	{
		this.registerChangedField("Remarks");
		this.RemarksField = value;
	}

	@XStreamAlias("PaymentMethodCode")
	private String PaymentMethodCodeField;

	public String getPaymentMethodCode()
	{
		return this.PaymentMethodCodeField;
	}

	public void setPaymentMethodCode(String value)
	{
		this.registerChangedField("PaymentMethodCode");
		this.PaymentMethodCodeField = value;
	}

	/**
	 * The three BPBank fields are independent strings; setting the bank code neither clears nor
	 * checks the account or country.
	 */
	@XStreamAlias("BPBankCode")
	private String BPBankCodeField;

	public String getBPBankCode()
	{
		return this.BPBankCodeField;
	}

	public void setBPBankCode(String value)
	{
		this.registerChangedField("BPBankCode");
		this.BPBankCodeField = value;
	}

	@XStreamAlias("BPBankAct")
	private String BPBankActField;

	public String getBPBankAct()
	{
		return this.BPBankActField;
	}

	public void setBPBankAct(String value)
	{
		this.registerChangedField("BPBankAct");
		this.BPBankActField = value;
	}

	@XStreamAlias("BPBankCountry")
	private String BPBankCountryField;

	public String getBPBankCountry()
	{
		return this.BPBankCountryField;
	}

	public void setBPBankCountry(String value)
	{
		this.registerChangedField("BPBankCountry");
		this.BPBankCountryField = value;
	}

	/**
	 * ControlKey is held as an opaque string and is not interpreted here.
	 */
	@XStreamAlias("ControlKey")
	private String ControlKeyField;

	public String getControlKey()
	{
		return this.ControlKeyField;
	}

	public void setControlKey(String value)
	{
		this.registerChangedField("ControlKey");
		this.ControlKeyField = value;
	}

	/**
	 * The three PaymentEngineStatus fields are separate strings with no enum restriction, so any
	 * value passes through.
	 */
	@XStreamAlias("PaymentEngineStatus1")
	private String PaymentEngineStatus1Field;

	public String getPaymentEngineStatus1()
	{
		return this.PaymentEngineStatus1Field;
	}

	public void setPaymentEngineStatus1(String value)
	{
		this.registerChangedField("PaymentEngineStatus1");
		this.PaymentEngineStatus1Field = value;
	}

	@XStreamAlias("PaymentEngineStatus2")
	private String PaymentEngineStatus2Field;

	public String getPaymentEngineStatus2()
	{
		return this.PaymentEngineStatus2Field;
	}

	public void setPaymentEngineStatus2(String value)
	{
		this.registerChangedField("PaymentEngineStatus2");
		this.PaymentEngineStatus2Field = value;
	}

	@XStreamAlias("PaymentEngineStatus3")
	private String PaymentEngineStatus3Field;

	public String getPaymentEngineStatus3()
	{
		return this.PaymentEngineStatus3Field;
	}

	public void setPaymentEngineStatus3(String value)
	{
		this.registerChangedField("PaymentEngineStatus3");
		this.PaymentEngineStatus3Field = value;
	}

	/**
	 * StampTaxCode and StampTaxAmount are stored separately; nothing here ties an amount to its
	 * code or computes one from the other.
	 */
	@XStreamAlias("StampTaxCode")
	private String StampTaxCodeField;

	public String getStampTaxCode()
	{
		return this.StampTaxCodeField;
	}

	public void setStampTaxCode(String value)
	{
		this.registerChangedField("StampTaxCode");
		this.StampTaxCodeField = value;
	}

	/**
	 * Amounts are binary doubles starting at 0.0, so a decimal such as 0.1 is stored only
	 * approximately, and summing several amounts can show rounding in the last digits.
	 */
	@XStreamAlias("StampTaxAmount")
	private double StampTaxAmountField;

	public double getStampTaxAmount()
	{
		return this.StampTaxAmountField;
	}

	public void setStampTaxAmount(double value)
	{
		this.registerChangedField("StampTaxAmount");
		this.StampTaxAmountField = value;
	}

	/**
	 * FolioNumber and FolioPrefixString are kept apart; any combined folio text has to be built by
	 * the caller.
	 */
	@XStreamAlias("FolioNumber")
	private long FolioNumberField;

	public long getFolioNumber()
	{
		return this.FolioNumberField;
	}

	public void setFolioNumber(long value)
	{
		this.registerChangedField("FolioNumber");
		this.FolioNumberField = value;
	}

	@XStreamAlias("FolioPrefixString")
	private String FolioPrefixStringField;

	public String getFolioPrefixString()
	{
		return this.FolioPrefixStringField;
	}

	public void setFolioPrefixString(String value)
	{
		this.registerChangedField("FolioPrefixString");
		this.FolioPrefixStringField = value;
	}

	/**
	 * InterestAmount, DiscountAmount and FineAmount each pair with a date string further down
	 * (InterestDate, DiscountDate, FineDate). The pairs are set independently, and nothing checks
	 * that both halves are present.
	 */
	@XStreamAlias("InterestAmount")
	private double InterestAmountField;

	public double getInterestAmount()
	{
		return this.InterestAmountField;
	}

	public void setInterestAmount(double value)
	{
		this.registerChangedField("InterestAmount");
		this.InterestAmountField = value;
	}

	@XStreamAlias("DiscountAmount")
	private double DiscountAmountField;

	public double getDiscountAmount()
	{
		return this.DiscountAmountField;
	}

	public void setDiscountAmount(double value)
	{
		this.registerChangedField("DiscountAmount");
		this.DiscountAmountField = value;
	}

	@XStreamAlias("FineAmount")
	private double FineAmountField;

	public double getFineAmount()
	{
		return this.FineAmountField;
	}

	public void setFineAmount(double value)
	{
		this.registerChangedField("FineAmount");
		this.FineAmountField = value;
	}

	/**
	 * Like the due date, this date is only a string, and any text is stored as given.
	 */
	@XStreamAlias("InterestDate")
	private String InterestDateField;

	public String getInterestDate()
	{
		return this.InterestDateField;
	}

	public void setInterestDate(String value)
	{
		this.registerChangedField("InterestDate");
		this.InterestDateField = value;
	}

	@XStreamAlias("DiscountDate")
	private String DiscountDateField;

	public String getDiscountDate()
	{
		return this.DiscountDateField;
	}

	public void setDiscountDate(String value)
	{
		this.registerChangedField("DiscountDate");
		this.DiscountDateField = value;
	}

	@XStreamAlias("FineDate")
	private String FineDateField;

	public String getFineDate()
	{
		return this.FineDateField;
	}

	public void setFineDate(String value)
	{
		this.registerChangedField("FineDate");
		this.FineDateField = value;
	}

	/**
	 * IOFAmount, ServiceFeeAmount, OtherExpensesAmount and OtherIncomesAmount are plain stored
	 * values; this class computes no total from them.
	 */
	@XStreamAlias("IOFAmount")
	private double IOFAmountField;

	public double getIOFAmount()
	{
		return this.IOFAmountField;
	}

	public void setIOFAmount(double value)
	{
		this.registerChangedField("IOFAmount");
		this.IOFAmountField = value;
	}

	@XStreamAlias("ServiceFeeAmount")
	private double ServiceFeeAmountField;

	public double getServiceFeeAmount()
	{
		return this.ServiceFeeAmountField;
	}

	public void setServiceFeeAmount(double value)
	{
		this.registerChangedField("ServiceFeeAmount");
		this.ServiceFeeAmountField = value;
	}

	@XStreamAlias("OtherExpensesAmount")
	private double OtherExpensesAmountField;

	public double getOtherExpensesAmount()
	{
		return this.OtherExpensesAmountField;
	}

	public void setOtherExpensesAmount(double value)
	{
		this.registerChangedField("OtherExpensesAmount");
		this.OtherExpensesAmountField = value;
	}

	@XStreamAlias("OtherIncomesAmount")
	private double OtherIncomesAmountField;

	public double getOtherIncomesAmount()
	{
		return this.OtherIncomesAmountField;
	}

	/**
	 * Any double, including a negative value or NaN, is stored as given.
	 */
	public void setOtherIncomesAmount(double value)
	{
		this.registerChangedField("OtherIncomesAmount");
		this.OtherIncomesAmountField = value;
	}
}

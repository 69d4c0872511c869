/*
 * Holds one cash-discount record as an XStream-mapped DIData. Each property is a private field
 * with an XML alias, a getter that returns it as stored, and a setter that passes the alias name
 * to registerChangedField before assigning. No value is checked or converted.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Maps the class to the CashDiscount element, and the field aliases name its child elements.
 */
@XStreamAlias("CashDiscount")
public class CashDiscount extends DIData  {

	/**
	 * ByDate, Freight and Tax each use their own two-value enum, so a constant from one cannot be
	 * passed to another setter. Each reads null until set.
	 */
	public enum ByDateType {
		tNO, tYES
	}

	public enum FreightType {
		tNO, tYES
	}

	public enum TaxType {
		tNO, tYES
	}

	@XStreamAlias("Code")
	private String CodeField;

	public String getCode() {
		return CodeField;
	}

	/**
	 * Registers Code even when the value is null or unchanged. As in every setter here, the string
	 * passed equals the field's alias.
	 */
	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}

	@XStreamAlias("Name")
	private String NameField;

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		registerChangedField("Name");
		NameField = value;
	}

	@XStreamAlias("ByDate")
	private ByDateType ByDateField;

	public ByDateType getByDate() {
		return ByDateField;
	}

	public void setByDate(ByDateType value) {
		registerChangedField("ByDate");
		ByDateField = value;
	}

	@XStreamAlias("Freight")
	private FreightType FreightField;

	public FreightType getFreight() {
		return FreightField;
	}

	public void setFreight(FreightType value) {
		registerChangedField("Freight");
		FreightField = value;
	}

	@XStreamAlias("Tax")
	private TaxType TaxField;

	public TaxType getTax() {
		return TaxField;
	}

	public void setTax(TaxType value) {
		registerChangedField("Tax");
		TaxField = value;
	}

	@XStreamAlias("DiscountLines")
	private DiscountLines DiscountLinesField;

	public DiscountLines getDiscountLines() {
		return DiscountLinesField;
	}

	/**
	 * Keeps the given reference, so the caller and this object share one DiscountLines instance.
	 */
	public void setDiscountLines(DiscountLines value) {
		registerChangedField("DiscountLines");
		DiscountLinesField = value;
	}

}

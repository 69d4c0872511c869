/*
 * Maps an opening-balance record with five text fields to XML through XStream aliases. Each setter
 * reports the element name to registerChangedField before storing the value, and getters return
 * the stored string, or null when it is unset.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OpenningBalanceAccount")
public class OpenningBalanceAccount extends DIData {
	@XStreamAlias("OpenBalanceAccount")
	private String OpenBalanceAccountField;
	/**
	 * Date is free text, and no parsing or format check happens here, so the string that is set is
	 * the string that is serialised.
	 */
	@XStreamAlias("Date")
	private String DateField;
	@XStreamAlias("Ref1")
	private String Ref1Field;
	@XStreamAlias("Ref2")
	private String Ref2Field;
	@XStreamAlias("Details")
	private String DetailsField;

	public String getOpenBalanceAccount() {
		return OpenBalanceAccountField;
	}

	public void setOpenBalanceAccount(String value) {
		registerChangedField("OpenBalanceAccount");
		OpenBalanceAccountField = value;
	}

	public String getDate() {
		return DateField;
	}

	public void setDate(String value) {
		registerChangedField("Date");
		DateField = value;
	}

	public String getRef1() {
		return Ref1Field;
	}

	public void setRef1(String value) {
		registerChangedField("Ref1");
		Ref1Field = value;
	}

	public String getRef2() {
		return Ref2Field;
	}

	public void setRef2(String value) {
		registerChangedField("Ref2");
		Ref2Field = value;
	}

	public String getDetails() {
		return DetailsField;
	}

	public void setDetails(String value) {
		registerChangedField("Details");
		DetailsField = value;
	}
}

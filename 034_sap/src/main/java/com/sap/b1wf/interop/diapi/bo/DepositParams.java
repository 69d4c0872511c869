/*
 * Carries just the DepositNumber, AbsEntry and Series of a deposit, each mapped by its XStream
 * alias and set through setters that register that alias with the inherited registerChangedField
 * before storing the value. All three are longs, so an unset one reads 0 rather than null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepositParams")
public class DepositParams extends DIData {

	@XStreamAlias("DepositNumber")
	private long DepositNumberField;

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	@XStreamAlias("Series")
	private long SeriesField;

	public long getDepositNumber() {
		return DepositNumberField;
	}

	public void setDepositNumber(long value) {
		registerChangedField("DepositNumber");
		this.DepositNumberField = value;
	}

	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}

	public long getSeries() {
		return SeriesField;
	}

	public void setSeries(long value) {
		registerChangedField("Series");
		this.SeriesField = value;
	}

}

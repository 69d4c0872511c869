/*
 * Holds four whole-number references (DocEntry, BaseNumber, BaseAbsEntry and BaseLine) as
 * XStream-mapped fields. Each setter reports its field name to registerChangedField before it
 * stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProductionOrdersSalesOrderLine")
public class ProductionOrdersSalesOrderLine extends DIData {
	
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	
	public long getDocEntry() {
		return DocEntryField;
	}
	
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		DocEntryField = value;
	}
	
	@XStreamAlias("BaseNumber")
	private long BaseNumberField;
	
	public long getBaseNumber() {
		return BaseNumberField;
	}
	
	public void setBaseNumber(long value) {
		registerChangedField("BaseNumber");
		BaseNumberField = value;
	}
	
	@XStreamAlias("BaseAbsEntry")
	private long BaseAbsEntryField;
	
	public long getBaseAbsEntry() {
		return BaseAbsEntryField;
	}
	
	public void setBaseAbsEntry(long value) {
		registerChangedField("BaseAbsEntry");
		BaseAbsEntryField = value;
	}
	
	/**
	 * All four fields default to 0 and have no range check, so an unset BaseLine reads back the
	 * same as a BaseLine set to 0.
	 */
	@XStreamAlias("BaseLine")
	private long BaseLineField;
	
	public long getBaseLine() {
		return BaseLineField;
	}
	
	public void setBaseLine(long value) {
		registerChangedField("BaseLine");
		BaseLineField = value;
	}
}

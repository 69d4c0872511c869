/*
 * Carries the two numeric keys of an inventory counting document, DocumentEntry and
 * DocumentNumber, each registered through registerChangedField when set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryCountingParams")
public class InventoryCountingParams extends DIData {

	/**
	 * Both keys are primitive longs, so an unset key reads 0, and nothing here requires either one
	 * to be set.
	 */
	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	@XStreamAlias("DocumentNumber")
	private long DocumentNumberField;
	
	
	public InventoryCountingParams() {
	}
	
	public long getDocumentEntry() {
		return DocumentEntryField;
	}

	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}

	public long getDocumentNumber() {
		return DocumentNumberField;
	}

	public void setDocumentNumber(long value) {
		registerChangedField("DocumentNumber");
		this.DocumentNumberField = value;
	}
}

/*
 * Holds two long values under the XStream names DocumentEntry and DocumentNumber; each setter
 * passes that name to the inherited registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias ("InventoryPostingParams")
public class InventoryPostingParams extends DIData {
	
	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	@XStreamAlias("DocumentNumber")
	private long DocumentNumberField;

	
	public long getDocumentEntry() {
		return DocumentEntryField;
	}
	
	public void setDocumentEntry(long value) {
		// The literal equals the field's alias, so keep both in step when renaming either one.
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

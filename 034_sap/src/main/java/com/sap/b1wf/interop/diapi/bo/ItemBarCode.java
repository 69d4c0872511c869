/*
 * Holds two long values, AbsEntry and UoMEntry, and two Strings, Barcode and FreeText, under
 * matching XStream aliases; each setter passes the alias name to the inherited
 * registerChangedField before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias ("ItemBarCode")
public class ItemBarCode extends DIData {
	
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	@XStreamAlias("UoMEntry")
	private long UoMEntryField;
	@XStreamAlias("Barcode")
	private String BarcodeField;
	@XStreamAlias("FreeText")
	private String FreeTextField;

	
	// Returns 0 on a fresh instance, since the long field is never initialized.
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}

	
	public long getUoMEntry() {
		return UoMEntryField;
	}
	
	public void setUoMEntry(long value) {
		registerChangedField("UoMEntry");
		this.UoMEntryField = value;
	}

	
	public String getBarcode() {
		return BarcodeField;
	}
	
	// No validation: null, empty or duplicate barcode text is stored exactly as passed.
	public void setBarcode(String value) {
		registerChangedField("Barcode");
		this.BarcodeField = value;
	}

	
	public String getFreeText() {
		return FreeTextField;
	}
	
	public void setFreeText(String value) {
		registerChangedField("FreeText");
		this.FreeTextField = value;
	}
}

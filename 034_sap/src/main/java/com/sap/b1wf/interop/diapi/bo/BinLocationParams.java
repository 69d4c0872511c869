/*
 * Pairs an AbsEntry long with a BinCode string, under the same field aliases BinLocation uses for
 * them. Each setter registers its alias before assigning, and unset values read as 0 and null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BinLocationParams")
public class BinLocationParams extends DIData {
	

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");

		this.AbsEntryField = AbsEntry;
	}
	
	@XStreamAlias("BinCode")
	private String BinCodeField;
	
	public String getBinCode() {
		return BinCodeField;
	}
	
	public void setBinCode(String BinCode) {
		registerChangedField("BinCode");

		this.BinCodeField = BinCode;
	}
}

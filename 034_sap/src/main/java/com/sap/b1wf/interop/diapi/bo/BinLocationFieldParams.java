/*
 * Carries only an AbsEntry long, which reads 0 until setAbsEntry is called; the setter registers
 * "AbsEntry" with the inherited registerChangedField before storing it.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BinLocationFieldParams")
public class BinLocationFieldParams extends DIData {
	

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");

		this.AbsEntryField = AbsEntry;
	}
}

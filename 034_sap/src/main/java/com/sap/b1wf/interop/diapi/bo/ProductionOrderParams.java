/*
 * Carries only an absolute entry number as a long, which reads 0 until setAbsoluteEntry is called.
 * The setter reports AbsoluteEntry to registerChangedField before it stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProductionOrderParams")
public class ProductionOrderParams extends DIData {
	
	@XStreamAlias("AbsoluteEntry")
	private long AbsoluteEntryField;
	
	public long getAbsoluteEntry() {
		return AbsoluteEntryField;
	}
	
	public void setAbsoluteEntry(long value) {
		registerChangedField("AbsoluteEntry");
		AbsoluteEntryField = value;
	}
}

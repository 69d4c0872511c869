/*
 * Holds a single DocEntry number for XML mapping. The value is 0 when unset, and setDocEntry
 * registers the "DocEntry" name before storing it.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluationParams")
public class MaterialRevaluationParams extends DIData {

    @XStreamAlias("DocEntry")
    private long DocEntryField;

	
	public long getDocEntry() {
		return DocEntryField;
	}

	
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		this.DocEntryField = value;
	}

}

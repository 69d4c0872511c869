/*
 * Carries an inbound file string and a numeric entry as an XStream-mapped DIData object, and each
 * setter registers the field's alias name before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "GTIParams")
public class GTIParams extends DIData {

    @XStreamAlias(value = "InboundFile")
	private String InboundFileField;

    /**
     * AbsEntry is a primitive long, so it reads as 0 until set, while InboundFile reads as null.
     */
    @XStreamAlias(value = "AbsEntry")
	private long AbsEntryField;

    
	public GTIParams() {
		super();
	}


	public String getInboundFile() {
		return InboundFileField;
	}
	
	public void setInboundFile(String value) {
		registerChangedField("InboundFile");
		this.InboundFileField = value;
	}


	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}

}

/*
 * Pairs a business partner code with a BPLID value. Each setter registers its element name through
 * registerChangedField before storing. Unlike the address and bank account classes, it has no
 * user-fields accessor.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BPBranchAssignmentItem")
public class BPBranchAssignmentItem extends DIData {

	@XStreamAlias("BPCode")
	private String BPCodeField;
	
	@XStreamAlias("BPLID")
	private long BPLIDField;
	
			
	
	
	public String getBPCode() {
		return BPCodeField;
	}

	public void setBPCode(String value) {
		registerChangedField("BPCode");
		BPCodeField = value;
	}
	
			
	
	
	public long getBPLID() {
		return BPLIDField;
	}

	public void setBPLID(long value) {
		registerChangedField("BPLID");
		BPLIDField = value;
	}
	
			
	
	
	
}

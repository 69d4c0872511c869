/*
 * Pairs a user code with a BPLID as an XStream-mapped record. Each setter registers the field's
 * alias through DIData before storing the value, and an unset BPLID reads as 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserBranchAssignmentItem")	
public class UserBranchAssignmentItem extends DIData
{

	@XStreamAlias("UserCode")	
	private String UserCodeField; 
	
	@XStreamAlias("BPLID")	
	private long BPLIDField; 
	
	
	
	
	public String getUserCode() { return UserCodeField; } 

	public void setUserCode(String value) { 
		registerChangedField("UserCode");
		UserCodeField = value; 
	}
	
	public long getBPLID() { return BPLIDField; } 

	public void setBPLID(long value) { 
		registerChangedField("BPLID");
		BPLIDField = value; 
	}
	
			
}

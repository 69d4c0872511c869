/*
 * A mutable holder pairing an int absId with two strings; the constructor sets all three, and each
 * field has its own setter.
 */
package com.sap.b1i.eventsender.dao;

public class CTNSBean {
	
	private int absId;
	private String objectId;
	/**
	 * This is kept as a String, not a boolean, and the class sets no limit on its values.
	 */
	private String enableAsyN;
	
	public CTNSBean (int absId, String objectId, String enableAsyN){
		this.absId = absId;
		this.objectId = objectId;
		this.enableAsyN = enableAsyN;
	}
	
	public int getAbsId(){
		return absId;
	}
	
	public void setAbsId(int absId){
		this.absId = absId;
	}

	public String getObjectId(){
		return this.objectId;
	}
	
	public void setObjectId(String objectId){
		this.objectId = objectId;
	}
	
	public String getEnableAsyN(){
		return this.enableAsyN;
	}
	
	public void setEnableAsyN(String enableAsyN){
		this.enableAsyN = enableAsyN;
	}
}

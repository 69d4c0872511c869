/*
 * Simple data types, each tied to a prefixed type name that toString returns and fromString maps
 * back to the constant.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

public enum SimpleDataType {
	
	dtString("b1:String"),
	dtInteger("b1:Integer"),
	dtDouble("b1:Double"),
	dtDate("b1:Date"),
	dtTime("b1:Time");
	
	private String type;
	
	SimpleDataType(String type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		return type;
	}
	
	/**
	 * Compares ignoring case in declaration order, so b1:integer gives dtInteger. An unknown name
	 * throws RuntimeException, and a null name throws NullPointerException at the first
	 * comparison.
	 */
	public static SimpleDataType fromString(String type) {
	
		if (type.equalsIgnoreCase(dtString.toString())) {
			return dtString;
		} 
		
		if (type.equalsIgnoreCase(dtInteger.toString())) {
			return dtInteger;
		}
		
		if (type.equalsIgnoreCase(dtDouble.toString())) {
			return dtDouble;
		}
		
		if (type.equalsIgnoreCase(dtDate.toString())) {
			return dtDate;
		}
		
		if (type.equalsIgnoreCase(dtTime.toString())) {
			return dtTime;
		}
		
		throw new RuntimeException("Invalue type string: " + type);
	}

}

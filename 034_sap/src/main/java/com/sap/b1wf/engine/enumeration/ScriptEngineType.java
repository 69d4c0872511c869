/*
 * Supported script engine kinds; toString gives the lower-case name each constant holds, such as
 * "nashorn".
 */
package com.sap.b1wf.engine.enumeration;

/**
 *
 * Enum of supported script engine type
 *
 */
public enum ScriptEngineType {
	JAV8("jav8"),
	Rhino("rhino"),
	Nashorn("nashorn");
	
	private String type;
	
	ScriptEngineType(String type){
		this.type = type;
	}
	
	@Override
	public String toString(){
		return type;
	}
}

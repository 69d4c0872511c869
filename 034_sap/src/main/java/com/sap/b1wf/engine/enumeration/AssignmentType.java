/*
 * Names the switch mode for task assignment info and parses text back into it.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * Switch mode for task assignment info
 */
public enum AssignmentType {
	Default("Default"),			// default
	Command("Command");			// based on specified command
	
	private String type;
	
	AssignmentType(String type){
		this.type = type;
	}
	
	@Override
	public String toString(){
		return type;
	}
	
	/**
	 * Matches against "Command" ignoring case; any other text, including an empty string, gives
	 * Default, and a null argument throws NullPointerException.
	 */
	public static AssignmentType fromString(String type){
		if (type.equalsIgnoreCase(Command.toString())){
			return AssignmentType.Command;
		} else {
			return AssignmentType.Default;
		}
	}
}

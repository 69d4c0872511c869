/*
 * Maps each task assignment mode to a one-letter code returned by toString; None maps to an empty
 * string.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * Task assignment info collections
 */
public enum AssignmentCommand {
	None(""),				// not assign task
	BasedOn("B"),
	FieldMapping("M");		// based on field mapping
	
	
	private String command;
	
	AssignmentCommand(String command){
		this.command = command;
	}
	
	@Override
	public String toString(){
		return command;
	}
}

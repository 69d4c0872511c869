/*
 * Workflow template states stored as one-letter codes; toString produces the code and fromString
 * turns a code back into its constant.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * Status values of a workflow template
 * 
 */
public enum TemplateStatus {
	Importing("M"), //Workflow is importing
	Imported("P"), //Workflow imported
	ImportFailed("F"), //Workflow import failed
	Inactive("I"), //Workflow is deactive
	Active("A"), //Workflow is activated
	Deleted("D"), //Workflow is deleted
	Error("E"); //Other error

	private String id;

	private TemplateStatus(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
	
	/**
	 * Searches values() in order and compares case-sensitively, so "a" does not match Active; an
	 * unknown code throws RuntimeException, and a null argument throws NullPointerException.
	 */
	public static TemplateStatus fromString(String status){
		for (TemplateStatus tStatus : TemplateStatus.values()){
			if (status.equals(tStatus.toString())){
				return tStatus;
			}
		}
		
		throw new RuntimeException(String.format("No such TemplateStatus: %s", status));
	}
}

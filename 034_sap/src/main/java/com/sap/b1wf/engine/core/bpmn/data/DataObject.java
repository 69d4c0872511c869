/*
 * Abstract data object that is a collection by default, unlike DataInput and DataOutput. Its copy
 * constructor carries the flag over with the item-aware fields.
 */
package com.sap.b1wf.engine.core.bpmn.data;

/**
 * Data Objects exist in the context of a process in a
 * scope that is similar to other variables in a programming language.
 */
public abstract class DataObject extends ItemAwareElement {
	
	public DataObject() {
	}
	
	public DataObject(DataObject dataObject) {
		super(dataObject);
		this.isCollection = dataObject.isCollection();
	}

	protected boolean isCollection = true;
	public boolean isCollection() { return isCollection; }
	public void setCollection(boolean isCollection) { this.isCollection = isCollection; }
}

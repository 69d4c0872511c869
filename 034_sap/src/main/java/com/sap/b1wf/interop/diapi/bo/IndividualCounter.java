/*
 * Describes one counter entry tied to a document entry: its ID, whether it is a user or an
 * employee, a name, a number and a visual order, all mapped to XML by XStream aliases. Each setter
 * passes the alias name to registerChangedField from DIData before storing the value, and the
 * getters return the stored value. The long fields read as 0 until set, and the String and enum
 * fields read as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "IndividualCounter")
public class IndividualCounter extends DIData {

    @XStreamAlias(value = "DocumentEntry")
	private long DocumentEntryField;

    @XStreamAlias(value = "CounterID")
	private long CounterIDField;

    @XStreamAlias(value = "CounterType")
	private CounterTypeType CounterTypeField;

    @XStreamAlias(value = "CounterName")
	private String CounterNameField;

    @XStreamAlias(value = "CounterNumber")
	private long CounterNumberField;

    @XStreamAlias(value = "CounterVisualOrder")
	private long CounterVisualOrderField;

    
	public IndividualCounter() {
		super();
	}


	/**
	 * This enum is its own type, separate from InventoryCounting.SingleCounterTypeType even though
	 * both list ctUser and ctEmployee, so a value must be converted by name to move between them.
	 */
	public enum CounterTypeType {
		ctUser, // User
		ctEmployee; // Employee
	};

	public long getDocumentEntry() {
		return DocumentEntryField;
	}
	
	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}


	public long getCounterID() {
		return CounterIDField;
	}
	
	public void setCounterID(long value) {
		registerChangedField("CounterID");
		this.CounterIDField = value;
	}


	public CounterTypeType getCounterType() {
		return CounterTypeField;
	}
	
	public void setCounterType(CounterTypeType value) {
		registerChangedField("CounterType");
		this.CounterTypeField = value;
	}


	public String getCounterName() {
		return CounterNameField;
	}
	
	public void setCounterName(String value) {
		registerChangedField("CounterName");
		this.CounterNameField = value;
	}


	public long getCounterNumber() {
		return CounterNumberField;
	}
	
	public void setCounterNumber(long value) {
		registerChangedField("CounterNumber");
		this.CounterNumberField = value;
	}


	public long getCounterVisualOrder() {
		return CounterVisualOrderField;
	}
	
	public void setCounterVisualOrder(long value) {
		registerChangedField("CounterVisualOrder");
		this.CounterVisualOrderField = value;
	}

}

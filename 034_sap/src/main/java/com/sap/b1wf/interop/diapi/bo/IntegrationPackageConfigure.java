/*
 * Holds one package's entry number, code, name and enabled flag as an XStream-mapped DIData
 * object. Every setter registers the field's alias name and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "IntegrationPackageConfigure")
public class IntegrationPackageConfigure extends DIData {

    @XStreamAlias(value = "AbsEntry")
	private long AbsEntryField;

    @XStreamAlias(value = "Code")
	private String CodeField;

    @XStreamAlias(value = "Name")
	private String NameField;

    @XStreamAlias(value = "IsEnable")
	private IsEnableType IsEnableField;

    
	public IntegrationPackageConfigure() {
		super();
	}


	/**
	 * The enabled flag uses a two-value enum rather than a boolean, so an unset flag reads as null
	 * and callers must handle that third state.
	 */
	public enum IsEnableType {
		tNO, // No
		tYES; // Yes
	};

	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}


	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}


	public String getName() {
		return NameField;
	}
	
	public void setName(String value) {
		registerChangedField("Name");
		this.NameField = value;
	}


	public IsEnableType getIsEnable() {
		return IsEnableField;
	}
	
	public void setIsEnable(IsEnableType value) {
		registerChangedField("IsEnable");
		this.IsEnableField = value;
	}

}

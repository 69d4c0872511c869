/*
 * Holds a project's code, name, validity range and active flag as XStream-mapped fields. Each
 * setter reports its alias to registerChangedField before it stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Project")
public class Project extends DIData {
	
	/**
	 * Active is null until set, which is distinct from tNO.
	 */
	public enum ActiveType {
		
		tNO,
		tYES,
	}
	
	@XStreamAlias("Code")
	private String CodeField;
	
	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
	
	@XStreamAlias("Name")
	private String NameField;
	
	public String getName() {
		return NameField;
	}
	
	public void setName(String value) {
		registerChangedField("Name");
		NameField = value;
	}
	
	/**
	 * ValidFrom and ValidTo are plain Strings with no parsing, format or ordering check.
	 */
	@XStreamAlias("ValidFrom")
	private String ValidFromField;
	
	public String getValidFrom() {
		return ValidFromField;
	}
	
	public void setValidFrom(String value) {
		registerChangedField("ValidFrom");
		ValidFromField = value;
	}
	
	@XStreamAlias("ValidTo")
	private String ValidToField;
	
	public String getValidTo() {
		return ValidToField;
	}
	
	public void setValidTo(String value) {
		registerChangedField("ValidTo");
		ValidToField = value;
	}
	
	@XStreamAlias("Active")
	private ActiveType ActiveField;
	
	public ActiveType getActive() {
		return ActiveField;
	}
	
	public void setActive(ActiveType value) {
		registerChangedField("Active");
		ActiveField = value;
	}
	
	/**
	 * Delegates to the inherited LazyGetFields; no field here backs it, and there is no matching
	 * setter.
	 */
	public UserFields getUserFields() {
		return LazyGetFields();
	}
}

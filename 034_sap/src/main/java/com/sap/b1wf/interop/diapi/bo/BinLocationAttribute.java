/*
 * Carries three values, Attribute, Code and AbsEntry, each with a getter and a setter that passes
 * the field's alias to the inherited registerChangedField before storing it. The two long fields
 * read 0 until set, and Code reads null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BinLocationAttribute")
public class BinLocationAttribute extends DIData {
	

	@XStreamAlias("Attribute")
	private long AttributeField;
	
	public long getAttribute() {
		return AttributeField;
	}
	
	public void setAttribute(long Attribute) {
		registerChangedField("Attribute");

		this.AttributeField = Attribute;
	}
	
	@XStreamAlias("Code")
	private String CodeField;
	
	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String Code) {
		registerChangedField("Code");

		this.CodeField = Code;
	}
	
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");

		this.AbsEntryField = AbsEntry;
	}
}

/*
 * Holds the same three properties as BinLocationAttribute, with the same field aliases but a
 * different class alias, so its XML uses a different root element. Each setter registers the alias
 * before assigning, and unset values read as 0 or null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BinLocationAttributeParams")
public class BinLocationAttributeParams extends DIData {
	

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;
	
	public long getAbsEntry() {
		return AbsEntryField;
	}
	
	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");

		this.AbsEntryField = AbsEntry;
	}
	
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
}

/*
 * Carries only a depreciation type's Code and Description, mapped to XML by XStream. Each setter
 * passes the field's alias to the inherited registerChangedField before storing the value, and
 * unset fields stay null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepreciationTypeParams")
public class DepreciationTypeParams extends DIData {

    @XStreamAlias("Code")
	private String CodeField;

	public String getCode() {
		return this.CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}

    @XStreamAlias("Description")
	private String DescriptionField;

	public String getDescription() {
		return this.DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		this.DescriptionField = value;
	}

}

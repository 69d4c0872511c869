/*
 * Carries a depreciation type pool's Code and Description under XStream aliases. Setters register
 * the alias with the inherited registerChangedField before assigning, and fields never set read
 * back as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepreciationTypePoolParams")
public class DepreciationTypePoolParams extends DIData {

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

/*
 * Holds only the Code and Description of a depreciation area, both Strings that read null until
 * set; each setter registers its XStream alias with the inherited registerChangedField before
 * storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepreciationAreaParams")
public class DepreciationAreaParams extends DIData {

	@XStreamAlias("Code")
	private String CodeField;

	@XStreamAlias("Description")
	private String DescriptionField;

	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}

	public String getDescription() {
		return DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		this.DescriptionField = value;
	}

}

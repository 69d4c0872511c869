/*
 * Holds only the code of an accrual type, mapped to XML by XStream. setCode records Code as
 * changed before storing it. It is the element type of AccrualTypesParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccrualTypeParams")
public class AccrualTypeParams extends DIData {

    @XStreamAlias("Code")	
    private String CodeField;

	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		this.registerChangedField("Code");
		this.CodeField = value;
	}
}

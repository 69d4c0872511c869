/*
 * Holds the code and name of an account category, mapped to XML by XStream aliases. It is the
 * element type of AccountCategoriesParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccountCategoryParams")
public class AccountCategoryParams extends DIData{

    @XStreamAlias("CategoryCode")	
    private long CategoryCodeField;

    @XStreamAlias("CategoryName")	
    private String CategoryNameField;
    
	public long getCategoryCode() {
		return CategoryCodeField;
	}

	public void setCategoryCode(long value) {
		// The change is registered on every call, even when the value is the same, for example
		// setting 0 on a new object.
		this.registerChangedField("CategoryCode");
		this.CategoryCodeField = value;
	}

	public String getCategoryName() {
		return CategoryNameField;
	}

	public void setCategoryName(String value) {
		this.registerChangedField("CategoryName");
		this.CategoryNameField = value;
	}
}

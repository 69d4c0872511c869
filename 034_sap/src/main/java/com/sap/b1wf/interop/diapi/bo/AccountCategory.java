/*
 * Holds one account category: a numeric code, a name, and a source that is either balance sheet or
 * profit and loss. XStream aliases map each field to an XML element. Every setter passes that
 * element name to the inherited registerChangedField before storing the value, and the getters
 * return the fields directly.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccountCategory")
public class AccountCategory extends DIData {

    /**
     * XStream writes an enum by its constant name, so the XML carries text such as
     * acsProfitAndLoss.
     */
    public static enum CategorySourceType { acsBalanceSheet, acsProfitAndLoss }    
    
    @XStreamAlias("CategoryCode")	
    private long CategoryCodeField;

    @XStreamAlias("CategoryName")	
    private String CategoryNameField;

    @XStreamAlias("CategorySource")	
    private CategorySourceType CategorySourceField;	

	public long getCategoryCode() {
		return CategoryCodeField;
	}

	public void setCategoryCode(long value) {
		// The name passed is the XML alias, not the Java field name CategoryCodeField, so renaming
		// the alias means changing this string too.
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
    
	public CategorySourceType getCategorySource(){
		return CategorySourceField;
	}

	public void setCategorySource(CategorySourceType value){
		this.registerChangedField("CategorySource");
		this.CategorySourceField = value;
	}	
	
}

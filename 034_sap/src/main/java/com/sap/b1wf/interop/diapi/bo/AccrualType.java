/*
 * Holds an accrual type: a code, a name and three account references (posting, calculation and
 * interim), all strings mapped to XML elements by XStream aliases. Setters register the element
 * name through the inherited registerChangedField and then assign the value, and getters read the
 * field. User fields come from the inherited LazyGetFields, not from a field of this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccrualType")
public class AccrualType extends DIData {

    @XStreamAlias("Code")	
    private String CodeField;

    @XStreamAlias("Name")	
    private String NameField;

    @XStreamAlias("PostingAccount")	
    private String PostingAccountField;
    
    @XStreamAlias("CalculationAccount")	
    private String CalculationAccountField;
    
	@XStreamAlias("InterimAccount")	
    private String InterimAccountField;
	
	/**
	 * Returns whatever the inherited LazyGetFields supplies, the same way AccountSegmentation
	 * exposes user fields.
	 */
	public UserFields getUserFields(){
		return LazyGetFields();
	}
    
	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		// The change is registered unconditionally, so passing null still marks Code as changed.
		this.registerChangedField("Code");
		this.CodeField = value;
	}

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		this.registerChangedField("Name");
		this.NameField = value;
	}

	public String getPostingAccount() {
		return PostingAccountField;
	}

	public void setPostingAccount(String value) {
		this.registerChangedField("PostingAccount");
		this.PostingAccountField = value;
	}
	
	public String getCalculationAccount() {
		return CalculationAccountField;
	}

	public void setCalculationAccount(String value) {
		this.registerChangedField("CalculationAccount");
		this.CalculationAccountField = value;
	}

	public String getInterimAccount() {
		return InterimAccountField;
	}

	public void setInterimAccount(String value) {
		// The registered name must match the InterimAccount alias on the field above.
		this.registerChangedField("InterimAccount");
		this.InterimAccountField = value;
	}	

}

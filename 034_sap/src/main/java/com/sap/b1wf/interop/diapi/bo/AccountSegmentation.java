/*
 * Describes one account segment: a numerator, a name, a size, an alphanumeric or numeric type, and
 * a nested list of its categories. Setters register the XML element name with the inherited
 * registerChangedField and then assign the value. User fields are not stored in this class and
 * come from the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccountSegmentation")
public class AccountSegmentation extends DIData {

    public static enum TypeType { ast_Alphanumeric, ast_Numeric }
    
    @XStreamAlias("Numerator")	
    private long NumeratorField;

    @XStreamAlias("Name")	
    private String NameField;

    @XStreamAlias("Size")	
    private long SizeField;

    @XStreamAlias("Type")	
    private TypeType TypeField;	

    /**
     * This stays null until it is set or read from XML. Adding items to the returned list does not
     * call registerChangedField; only replacing the list through the setter does.
     */
    @XStreamAlias("AccountSegmentationsCategories")	
    private AccountSegmentationsCategories AccountSegmentationsCategoriesField;
    	
	/**
	 * Returns whatever the inherited LazyGetFields supplies. No field declared here holds user
	 * fields.
	 */
	public UserFields getUserFields(){
		return LazyGetFields();
	}
    
	public long getNumerator() {
		return NumeratorField;
	}

	public void setNumerator(long value) {
		// The registration comes before the assignment, and its string must match the Numerator
		// alias above.
		this.registerChangedField("Numerator");
		this.NumeratorField = value;
	}

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		this.registerChangedField("Name");
		this.NameField = value;
	}	
	
	public long getSize() {
		return SizeField;
	}

	public void setSize(long value) {
		this.registerChangedField("Size");
		this.SizeField = value;
	}
    
	public TypeType getType(){
		return TypeField;
	}

	public void setType(TypeType value){
		this.registerChangedField("Type");
		this.TypeField = value;
	}	
    
	public AccountSegmentationsCategories getAccountSegmentationsCategories(){
		return  AccountSegmentationsCategoriesField;
	}
	
	public void setAccountSegmentationsCategories(AccountSegmentationsCategories value){
		this.registerChangedField("AccountSegmentationsCategories");
		this.AccountSegmentationsCategoriesField = value;
	}
}

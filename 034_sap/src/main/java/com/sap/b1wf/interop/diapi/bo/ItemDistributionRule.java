/*
 * Holds one dated distribution-rule line for an item: a line number, a validity range and five
 * parallel rule codes, all stored as strings. Each setter passes the field's alias to
 * registerChangedField before assigning, and the name is registered on every call, even when the
 * new value equals the old.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemDistributionRule")
public class ItemDistributionRule extends DIData {

	/**
	 * LineNumber is kept as a string, so no numeric ordering or uniqueness is enforced here.
	 */
	@XStreamAlias("LineNumber")
	private String LineNumberField;

	@XStreamAlias("ValidFrom")
	private String ValidFromField;

	@XStreamAlias("ValidTo")
	private String ValidToField;

	@XStreamAlias("DistributionRule")
	private String DistributionRuleField;

	@XStreamAlias("DistributionRule2")
	private String DistributionRule2Field;

	@XStreamAlias("DistributionRule3")
	private String DistributionRule3Field;

	@XStreamAlias("DistributionRule4")
	private String DistributionRule4Field;

	@XStreamAlias("DistributionRule5")
	private String DistributionRule5Field;


	 // LineNumber  

	public String getLineNumber() { 
 return LineNumberField; 
	}

	public void setLineNumber(String val) { 
 registerChangedField("LineNumber"); 
 this.LineNumberField = val; 
	}


	 // ValidFrom  

	public String getValidFrom() { 
 return ValidFromField; 
	}

	/**
	 * ValidFrom and ValidTo are stored independently. Nothing here ensures that ValidFrom precedes
	 * ValidTo or that either is non-null.
	 */
	public void setValidFrom(String val) { 
 registerChangedField("ValidFrom"); 
 this.ValidFromField = val; 
	}


	 // ValidTo  

	public String getValidTo() { 
 return ValidToField; 
	}

	public void setValidTo(String val) { 
 registerChangedField("ValidTo"); 
 this.ValidToField = val; 
	}


	 // DistributionRule  

	public String getDistributionRule() { 
 return DistributionRuleField; 
	}

	/**
	 * Each of the five rule slots has its own alias and its own changed-field name. For example,
	 * setting DistributionRule3 registers only DistributionRule3 and leaves the other slots
	 * unregistered.
	 */
	public void setDistributionRule(String val) { 
 registerChangedField("DistributionRule"); 
 this.DistributionRuleField = val; 
	}


	 // DistributionRule2  

	public String getDistributionRule2() { 
 return DistributionRule2Field; 
	}

	public void setDistributionRule2(String val) { 
 registerChangedField("DistributionRule2"); 
 this.DistributionRule2Field = val; 
	}


	 // DistributionRule3  

	public String getDistributionRule3() { 
 return DistributionRule3Field; 
	}

	public void setDistributionRule3(String val) { 
 registerChangedField("DistributionRule3"); 
 this.DistributionRule3Field = val; 
	}


	 // DistributionRule4  

	public String getDistributionRule4() { 
 return DistributionRule4Field; 
	}

	public void setDistributionRule4(String val) { 
 registerChangedField("DistributionRule4"); 
 this.DistributionRule4Field = val; 
	}


	 // DistributionRule5  

	public String getDistributionRule5() { 
 return DistributionRule5Field; 
	}

	public void setDistributionRule5(String val) { 
 registerChangedField("DistributionRule5"); 
 this.DistributionRule5Field = val; 
	}
}

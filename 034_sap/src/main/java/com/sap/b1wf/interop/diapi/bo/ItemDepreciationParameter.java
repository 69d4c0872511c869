/*
 * Holds one set of depreciation settings for an item as an XML-mapped data object. Dates and the
 * fiscal year are kept as plain strings, with no parsing or range checks. Each setter passes the
 * field's alias to registerChangedField before the assignment, so every field the caller sets is
 * registered with the inherited DIData.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemDepreciationParameter")
public class ItemDepreciationParameter extends DIData {

	@XStreamAlias("FiscalYear")
	private String FiscalYearField;

	@XStreamAlias("DepreciationArea")
	private String DepreciationAreaField;

	@XStreamAlias("DepreciationStartDate")
	private String DepreciationStartDateField;

	@XStreamAlias("DepreciationEndDate")
	private String DepreciationEndDateField;

	/**
	 * UsefulLife is a whole long while RemainingLife is a double, so the remaining value can hold
	 * a fractional part. Neither value is checked against the other.
	 */
	@XStreamAlias("UsefulLife")
	private long UsefulLifeField;

	@XStreamAlias("RemainingLife")
	private double RemainingLifeField;

	@XStreamAlias("DepreciationType")
	private String DepreciationTypeField;


	 // FiscalYear  

	public String getFiscalYear() { 
 return FiscalYearField; 
	}

	public void setFiscalYear(String val) { 
 registerChangedField("FiscalYear"); 
 this.FiscalYearField = val; 
	}


	 // DepreciationArea  

	public String getDepreciationArea() { 
 return DepreciationAreaField; 
	}

	public void setDepreciationArea(String val) { 
 registerChangedField("DepreciationArea"); 
 this.DepreciationAreaField = val; 
	}


	 // DepreciationStartDate  

	public String getDepreciationStartDate() { 
 return DepreciationStartDateField; 
	}

	/**
	 * No setter compares the start and end dates, so an end date earlier than the start date is
	 * stored as given.
	 */
	public void setDepreciationStartDate(String val) { 
 registerChangedField("DepreciationStartDate"); 
 this.DepreciationStartDateField = val; 
	}


	 // DepreciationEndDate  

	public String getDepreciationEndDate() { 
 return DepreciationEndDateField; 
	}

	public void setDepreciationEndDate(String val) { 
 registerChangedField("DepreciationEndDate"); 
 this.DepreciationEndDateField = val; 
	}


	 // UsefulLife  

	public long getUsefulLife() { 
 return UsefulLifeField; 
	}

	public void setUsefulLife(long val) { 
 registerChangedField("UsefulLife"); 
 this.UsefulLifeField = val; 
	}


	 // RemainingLife  

	public double getRemainingLife() { 
 return RemainingLifeField; 
	}

	/**
	 * Setting 0 still registers the field, so an explicit zero is recorded as a change while a
	 * field never set is not.
	 */
	public void setRemainingLife(double val) { 
 registerChangedField("RemainingLife"); 
 this.RemainingLifeField = val; 
	}


	 // DepreciationType  

	public String getDepreciationType() { 
 return DepreciationTypeField; 
	}

	public void setDepreciationType(String val) { 
 registerChangedField("DepreciationType"); 
 this.DepreciationTypeField = val; 
	}
}

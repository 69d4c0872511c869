/*
 * Holds one cycle-count entry as an XML-mapped data object. XStream maps each field to the element
 * named in its alias, and each setter passes that same name to the inherited registerChangedField
 * before storing the value. Getters return the stored field unchanged, so unset long fields read
 * as 0 and unset strings as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemCycleCount")
public class ItemCycleCount extends DIData {

	@XStreamAlias("CycleCode")
	private long CycleCodeField;

	@XStreamAlias("Alert")
	private AlertType AlertField;

	@XStreamAlias("NextCountingDate")
	private String NextCountingDateField;

	@XStreamAlias("AlertTime")
	private String AlertTimeField;

	@XStreamAlias("DestinationUser")
	private long DestinationUserField;

	@XStreamAlias("WarehouseCode")
	private String WarehouseCodeField;

	/**
	 * Delegates to the inherited LazyGetFields; no field of this class holds the user fields.
	 */
	public UserFields getUserFields() { return LazyGetFields(); }


	 // CycleCode  

	public long getCycleCode() { 
 return CycleCodeField; 
	}

	/**
	 * The string given to registerChangedField matches the field's XStreamAlias, so renaming one
	 * without the other breaks that match. The name is registered on every call, even when the
	 * value is unchanged.
	 */
	public void setCycleCode(long val) { 
 registerChangedField("CycleCode"); 
 this.CycleCodeField = val; 
	}


	 // Alert  

	public AlertType getAlert() { 
 return AlertField; 
	}

	public void setAlert(AlertType val) { 
 registerChangedField("Alert"); 
 this.AlertField = val; 
	}


	 // NextCountingDate  

	public String getNextCountingDate() { 
 return NextCountingDateField; 
	}

	public void setNextCountingDate(String val) { 
 registerChangedField("NextCountingDate"); 
 this.NextCountingDateField = val; 
	}


	 // AlertTime  

	public String getAlertTime() { 
 return AlertTimeField; 
	}

	public void setAlertTime(String val) { 
 registerChangedField("AlertTime"); 
 this.AlertTimeField = val; 
	}


	 // DestinationUser  

	public long getDestinationUser() { 
 return DestinationUserField; 
	}

	public void setDestinationUser(long val) { 
 registerChangedField("DestinationUser"); 
 this.DestinationUserField = val; 
	}


	 // WarehouseCode  

	public String getWarehouseCode() { 
 return WarehouseCodeField; 
	}

	public void setWarehouseCode(String val) { 
 registerChangedField("WarehouseCode"); 
 this.WarehouseCodeField = val; 
	}

	

	public enum AlertType {
		tNO,tYES}
}

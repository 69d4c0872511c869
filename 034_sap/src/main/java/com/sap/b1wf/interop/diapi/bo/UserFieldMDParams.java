/*
 * Carries a TableName and FieldID pair under the same XML aliases that UserFieldMD uses for those
 * fields. Each setter registers its alias through DIData before storing the value, and an unset
 * FieldID reads 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserFieldMDParams")	
public class UserFieldMDParams extends DIData
{

	@XStreamAlias("TableName")	
	private String TableNameField; 
	
	@XStreamAlias("FieldID")	
	private long FieldIDField; 
	
	
	
	
	public String getTableName() { return TableNameField; } 

	public void setTableName(String value) { 
		registerChangedField("TableName");
		TableNameField = value; 
	}
	
	public long getFieldID() { return FieldIDField; } 

	public void setFieldID(long value) { 
		registerChangedField("FieldID");
		FieldIDField = value; 
	}
	
			
}

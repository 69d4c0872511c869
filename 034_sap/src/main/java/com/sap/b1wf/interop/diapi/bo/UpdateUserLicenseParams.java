/*
 * Parameter record naming a user, a license type and whether that license is assigned or removed,
 * mapped to XML through XStream aliases. Each setter registers the field's alias through DIData
 * before storing the value. Both enum fields read as null until they are set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UpdateUserLicenseParams")	
public class UpdateUserLicenseParams extends DIData
{
	public enum LicenseTypeType {
		lkIdirect, 
		lkSOAIndirect, 
		lkSOA, 
		lkB1iIndirect, 
		lkB1i
		};

	/**
	 * Only two constants, ultAssign and ultRemove; XStream writes the constant name.
	 */
	public enum LicenseUpdateTypeType {
		ultAssign, 
		ultRemove
		};

	@XStreamAlias("UserName")	
	private String UserNameField; 
	
	@XStreamAlias("LicenseType")	
	private LicenseTypeType LicenseTypeField; 
	
	@XStreamAlias("LicenseUpdateType")	
	private LicenseUpdateTypeType LicenseUpdateTypeField; 
	
	
	
	
	/**
	 * Returns null until setUserName is called or the field is filled from XML.
	 */
	public String getUserName() { return UserNameField; } 

	public void setUserName(String value) { 
		registerChangedField("UserName");
		UserNameField = value; 
	}
	
	public LicenseTypeType getLicenseType() { return LicenseTypeField; } 

	public void setLicenseType(LicenseTypeType value) { 
		registerChangedField("LicenseType");
		LicenseTypeField = value; 
	}
	
	public LicenseUpdateTypeType getLicenseUpdateType() { return LicenseUpdateTypeField; } 

	public void setLicenseUpdateType(LicenseUpdateTypeType value) { 
		registerChangedField("LicenseUpdateType");
		LicenseUpdateTypeField = value; 
	}
	
			
}

/*
 * Describes a user as an XStream-mapped record: identity strings, numeric branch and department,
 * discount and cash limits, login and password timestamps, and three nested objects. Each setter
 * passes the field's XML alias to the inherited registerChangedField before storing the value, so
 * the names it records always match the element names. Getters return the stored field as it is: 0
 * or 0.0 for unset numbers and null for unset strings, enums and nested objects. Nested objects
 * are kept by reference, so changing their contents through a getter registers nothing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("User")	
public class User extends DIData
{
	/**
	 * Delegates to the inherited LazyGetFields; this call registers no field name.
	 */
	public UserFields getUserFields() { return LazyGetFields(); }
	
	/**
	 * Superuser, Locked and CashLimit each have their own two-constant enum with the same names
	 * tNO and tYES, so a value of one type cannot be passed to another field's setter.
	 */
	public enum SuperuserType {
		tNO, 
		tYES
		};

	public enum LockedType {
		tNO, 
		tYES
		};

	/**
	 * XStream writes ug_Regular or ug_Deleted by name, so renaming a constant changes the XML
	 * text.
	 */
	public enum GroupType {
		ug_Regular, 
		ug_Deleted
		};

	public enum CashLimitType {
		tNO, 
		tYES
		};

	@XStreamAlias("InternalKey")	
	private long InternalKeyField; 
	
	/**
	 * Held as a plain String; the getter returns exactly what was set or read from XML.
	 */
	@XStreamAlias("UserPassword")	
	private String UserPasswordField; 
	
	@XStreamAlias("UserCode")	
	private String UserCodeField; 
	
	@XStreamAlias("UserName")	
	private String UserNameField; 
	
	@XStreamAlias("Superuser")	
	private SuperuserType SuperuserField; 
	
	/**
	 * The lowercase alias eMail is mirrored in the accessor names geteMail and seteMail and in the
	 * registered string.
	 */
	@XStreamAlias("eMail")	
	private String eMailField; 
	
	@XStreamAlias("MobilePhoneNumber")	
	private String MobilePhoneNumberField; 
	
	@XStreamAlias("Defaults")	
	private String DefaultsField; 
	
	@XStreamAlias("FaxNumber")	
	private String FaxNumberField; 
	
	/**
	 * Branch and Department are longs that read 0 when never set, so a getter alone cannot tell 0
	 * apart from an unset value.
	 */
	@XStreamAlias("Branch")	
	private long BranchField; 
	
	@XStreamAlias("Department")	
	private long DepartmentField; 
	
	@XStreamAlias("Locked")	
	private LockedType LockedField; 
	
	@XStreamAlias("Group")	
	private GroupType GroupField; 
	
	/**
	 * Discount limits are doubles stored without any range check, so negative or very large values
	 * are kept as given.
	 */
	@XStreamAlias("MaxDiscountGeneral")	
	private double MaxDiscountGeneralField; 
	
	@XStreamAlias("MaxDiscountSales")	
	private double MaxDiscountSalesField; 
	
	@XStreamAlias("MaxDiscountPurchase")	
	private double MaxDiscountPurchaseField; 
	
	@XStreamAlias("CashLimit")	
	private CashLimitType CashLimitField; 
	
	@XStreamAlias("MaxCashAmtForIncmngPayts")	
	private double MaxCashAmtForIncmngPaytsField; 
	
	/**
	 * Logout date and the time fields are raw strings; nothing here parses them or checks their
	 * format.
	 */
	@XStreamAlias("LastLogoutDate")	
	private String LastLogoutDateField; 
	
	@XStreamAlias("LastLoginTime")	
	private String LastLoginTimeField; 
	
	@XStreamAlias("LastLogoutTime")	
	private String LastLogoutTimeField; 
	
	@XStreamAlias("LastPasswordChangeTime")	
	private String LastPasswordChangeTimeField; 
	
	@XStreamAlias("LastPasswordChangedBy")	
	private String LastPasswordChangedByField; 
	
	/**
	 * Held by reference: the getter returns the same instance that was set, not a copy.
	 */
	@XStreamAlias("UserPermission")	
	private UserPermission UserPermissionField; 
	
	/**
	 * UserActionRecord is a list of UserActionRecordItem. Adding items to the list returned by the
	 * getter changes it without a registerChangedField call, which runs only inside
	 * setUserActionRecord.
	 */
	@XStreamAlias("UserActionRecord")	
	private UserActionRecord UserActionRecordField; 
	
	/**
	 * As with UserActionRecord, this list of UserBranchAssignmentItem is registered only through
	 * its setter and not when its contents change.
	 */
	@XStreamAlias("UserBranchAssignment")	
	private UserBranchAssignment UserBranchAssignmentField; 
	
	
	
	
	public long getInternalKey() { return InternalKeyField; } 

	public void setInternalKey(long value) { 
		registerChangedField("InternalKey");
		InternalKeyField = value; 
	}
	
	public String getUserPassword() { return UserPasswordField; } 

	public void setUserPassword(String value) { 
		registerChangedField("UserPassword");
		UserPasswordField = value; 
	}
	
	public String getUserCode() { return UserCodeField; } 

	public void setUserCode(String value) { 
		registerChangedField("UserCode");
		UserCodeField = value; 
	}
	
	public String getUserName() { return UserNameField; } 

	public void setUserName(String value) { 
		registerChangedField("UserName");
		UserNameField = value; 
	}
	
	public SuperuserType getSuperuser() { return SuperuserField; } 

	public void setSuperuser(SuperuserType value) { 
		registerChangedField("Superuser");
		SuperuserField = value; 
	}
	
	public String geteMail() { return eMailField; } 

	public void seteMail(String value) { 
		registerChangedField("eMail");
		eMailField = value; 
	}
	
	public String getMobilePhoneNumber() { return MobilePhoneNumberField; } 

	public void setMobilePhoneNumber(String value) { 
		registerChangedField("MobilePhoneNumber");
		MobilePhoneNumberField = value; 
	}
	
	public String getDefaults() { return DefaultsField; } 

	public void setDefaults(String value) { 
		registerChangedField("Defaults");
		DefaultsField = value; 
	}
	
	public String getFaxNumber() { return FaxNumberField; } 

	public void setFaxNumber(String value) { 
		registerChangedField("FaxNumber");
		FaxNumberField = value; 
	}
	
	public long getBranch() { return BranchField; } 

	public void setBranch(long value) { 
		registerChangedField("Branch");
		BranchField = value; 
	}
	
	public long getDepartment() { return DepartmentField; } 

	public void setDepartment(long value) { 
		registerChangedField("Department");
		DepartmentField = value; 
	}
	
	public LockedType getLocked() { return LockedField; } 

	public void setLocked(LockedType value) { 
		registerChangedField("Locked");
		LockedField = value; 
	}
	
	public GroupType getGroup() { return GroupField; } 

	public void setGroup(GroupType value) { 
		registerChangedField("Group");
		GroupField = value; 
	}
	
	public double getMaxDiscountGeneral() { return MaxDiscountGeneralField; } 

	public void setMaxDiscountGeneral(double value) { 
		registerChangedField("MaxDiscountGeneral");
		MaxDiscountGeneralField = value; 
	}
	
	public double getMaxDiscountSales() { return MaxDiscountSalesField; } 

	public void setMaxDiscountSales(double value) { 
		registerChangedField("MaxDiscountSales");
		MaxDiscountSalesField = value; 
	}
	
	public double getMaxDiscountPurchase() { return MaxDiscountPurchaseField; } 

	public void setMaxDiscountPurchase(double value) { 
		registerChangedField("MaxDiscountPurchase");
		MaxDiscountPurchaseField = value; 
	}
	
	public CashLimitType getCashLimit() { return CashLimitField; } 

	public void setCashLimit(CashLimitType value) { 
		registerChangedField("CashLimit");
		CashLimitField = value; 
	}
	
	public double getMaxCashAmtForIncmngPayts() { return MaxCashAmtForIncmngPaytsField; } 

	public void setMaxCashAmtForIncmngPayts(double value) { 
		registerChangedField("MaxCashAmtForIncmngPayts");
		MaxCashAmtForIncmngPaytsField = value; 
	}
	
	public String getLastLogoutDate() { return LastLogoutDateField; } 

	public void setLastLogoutDate(String value) { 
		registerChangedField("LastLogoutDate");
		LastLogoutDateField = value; 
	}
	
	public String getLastLoginTime() { return LastLoginTimeField; } 

	public void setLastLoginTime(String value) { 
		registerChangedField("LastLoginTime");
		LastLoginTimeField = value; 
	}
	
	public String getLastLogoutTime() { return LastLogoutTimeField; } 

	public void setLastLogoutTime(String value) { 
		registerChangedField("LastLogoutTime");
		LastLogoutTimeField = value; 
	}
	
	public String getLastPasswordChangeTime() { return LastPasswordChangeTimeField; } 

	public void setLastPasswordChangeTime(String value) { 
		registerChangedField("LastPasswordChangeTime");
		LastPasswordChangeTimeField = value; 
	}
	
	public String getLastPasswordChangedBy() { return LastPasswordChangedByField; } 

	public void setLastPasswordChangedBy(String value) { 
		registerChangedField("LastPasswordChangedBy");
		LastPasswordChangedByField = value; 
	}
	
	public UserPermission getUserPermission() { return UserPermissionField; } 

	public void setUserPermission(UserPermission value) { 
		registerChangedField("UserPermission");
		UserPermissionField = value; 
	}
	
	public UserActionRecord getUserActionRecord() { return UserActionRecordField; } 

	public void setUserActionRecord(UserActionRecord value) { 
		registerChangedField("UserActionRecord");
		UserActionRecordField = value; 
	}
	
	public UserBranchAssignment getUserBranchAssignment() { return UserBranchAssignmentField; } 

	/**
	 * Passing null drops the nested list but still registers UserBranchAssignment as changed.
	 */
	public void setUserBranchAssignment(UserBranchAssignment value) { 
		registerChangedField("UserBranchAssignment");
		UserBranchAssignmentField = value; 
	}
	
			
}

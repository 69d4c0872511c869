/*
 * Records one user action, such as a login, a lock or a password change, together with who
 * performed it and the client, Windows session and process it came from. It is an XStream-mapped
 * record whose setters register each field's alias through DIData before storing the value. Date
 * and time are separate strings, and unset numeric fields read 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserActionRecordItem")	
public class UserActionRecordItem extends DIData
{
	/**
	 * Ten constants that XStream writes by name: reordering them leaves the XML unchanged, but
	 * renaming one changes the text that is written and accepted.
	 */
	public enum ActionType {
		actionLogin, 
		actionLoginFail, 
		actionLogoff, 
		actionCreateUser, 
		actionRemoveUser, 
		actionSelectSU, 
		actionDeselectSU, 
		actionLock, 
		actionUnlock, 
		actionChPasswd
		};

	/**
	 * User and UserBranchAssignmentItem use the same alias, UserCode. XStream field aliases apply
	 * within each class, so the shared name causes no clash.
	 */
	@XStreamAlias("UserCode")	
	private String UserCodeField; 
	
	@XStreamAlias("Action")	
	private ActionType ActionField; 
	
	@XStreamAlias("ActionBy")	
	private String ActionByField; 
	
	@XStreamAlias("ClientIP")	
	private String ClientIPField; 
	
	@XStreamAlias("ClientName")	
	private String ClientNameField; 
	
	/**
	 * ActionDate and ActionTime are stored unparsed as two separate strings, and nothing here
	 * combines or checks them.
	 */
	@XStreamAlias("ActionDate")	
	private String ActionDateField; 
	
	@XStreamAlias("ActionTime")	
	private String ActionTimeField; 
	
	/**
	 * WindowsSession and ProcessID are longs that read 0 when never set.
	 */
	@XStreamAlias("WindowsSession")	
	private long WindowsSessionField; 
	
	@XStreamAlias("WindowsUser")	
	private String WindowsUserField; 
	
	@XStreamAlias("ProcessName")	
	private String ProcessNameField; 
	
	@XStreamAlias("ProcessID")	
	private long ProcessIDField; 
	
	
	
	
	public String getUserCode() { return UserCodeField; } 

	public void setUserCode(String value) { 
		registerChangedField("UserCode");
		UserCodeField = value; 
	}
	
	public ActionType getAction() { return ActionField; } 

	public void setAction(ActionType value) { 
		registerChangedField("Action");
		ActionField = value; 
	}
	
	public String getActionBy() { return ActionByField; } 

	public void setActionBy(String value) { 
		registerChangedField("ActionBy");
		ActionByField = value; 
	}
	
	public String getClientIP() { return ClientIPField; } 

	public void setClientIP(String value) { 
		registerChangedField("ClientIP");
		ClientIPField = value; 
	}
	
	public String getClientName() { return ClientNameField; } 

	public void setClientName(String value) { 
		registerChangedField("ClientName");
		ClientNameField = value; 
	}
	
	public String getActionDate() { return ActionDateField; } 

	public void setActionDate(String value) { 
		registerChangedField("ActionDate");
		ActionDateField = value; 
	}
	
	public String getActionTime() { return ActionTimeField; } 

	public void setActionTime(String value) { 
		registerChangedField("ActionTime");
		ActionTimeField = value; 
	}
	
	public long getWindowsSession() { return WindowsSessionField; } 

	public void setWindowsSession(long value) { 
		registerChangedField("WindowsSession");
		WindowsSessionField = value; 
	}
	
	public String getWindowsUser() { return WindowsUserField; } 

	public void setWindowsUser(String value) { 
		registerChangedField("WindowsUser");
		WindowsUserField = value; 
	}
	
	public String getProcessName() { return ProcessNameField; } 

	public void setProcessName(String value) { 
		registerChangedField("ProcessName");
		ProcessNameField = value; 
	}
	
	public long getProcessID() { return ProcessIDField; } 

	public void setProcessID(long value) { 
		registerChangedField("ProcessID");
		ProcessIDField = value; 
	}
	
			
}

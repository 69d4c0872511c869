/*
 * Holds one message recipient: who it is, by user code, user type and display name, and for each
 * channel a yes/no flag plus the address or number for that channel. Each setter reports its
 * XStream alias to registerChangedField before it stores the value. Nothing here ties a flag to
 * its address, so SendEmail may be tYES while EmailAddress is null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Recipient")
public class Recipient extends DIData {
	
	/**
	 * XStream serializes these constants by name, so renaming one changes the XML.
	 */
	public enum UserTypeType {
		
		rt_RandomUser,
		rt_ContactPerson,
		rt_InternalUser,
	}
	
	/**
	 * Each channel has its own tNO/tYES enum type, so a SendEmailType value cannot be passed to
	 * setSendSMS even though the constants share names.
	 */
	public enum SendEmailType {
		
		tNO,
		tYES,
	}
	
	public enum SendSMSType {
		
		tNO,
		tYES,
	}
	
	public enum SendFaxType {
		
		tNO,
		tYES,
	}
	
	public enum SendInternalType {
		
		tNO,
		tYES,
	}
	
	@XStreamAlias("UserCode")
	private String UserCodeField;
	
	public String getUserCode() {
		return UserCodeField;
	}
	
	public void setUserCode(String value) {
		registerChangedField("UserCode");
		UserCodeField = value;
	}
	
	/**
	 * UserType is null until set, and no default recipient type is chosen here.
	 */
	@XStreamAlias("UserType")
	private UserTypeType UserTypeField;
	
	public UserTypeType getUserType() {
		return UserTypeField;
	}
	
	public void setUserType(UserTypeType value) {
		registerChangedField("UserType");
		UserTypeField = value;
	}
	
	@XStreamAlias("NameTo")
	private String NameToField;
	
	public String getNameTo() {
		return NameToField;
	}
	
	public void setNameTo(String value) {
		registerChangedField("NameTo");
		NameToField = value;
	}
	
	@XStreamAlias("SendEmail")
	private SendEmailType SendEmailField;
	
	public SendEmailType getSendEmail() {
		return SendEmailField;
	}
	
	public void setSendEmail(SendEmailType value) {
		registerChangedField("SendEmail");
		SendEmailField = value;
	}
	
	/**
	 * Address and number fields are free Strings with no format check.
	 */
	@XStreamAlias("EmailAddress")
	private String EmailAddressField;
	
	public String getEmailAddress() {
		return EmailAddressField;
	}
	
	public void setEmailAddress(String value) {
		registerChangedField("EmailAddress");
		EmailAddressField = value;
	}
	
	@XStreamAlias("SendSMS")
	private SendSMSType SendSMSField;
	
	public SendSMSType getSendSMS() {
		return SendSMSField;
	}
	
	public void setSendSMS(SendSMSType value) {
		registerChangedField("SendSMS");
		SendSMSField = value;
	}
	
	@XStreamAlias("CellularNumber")
	private String CellularNumberField;
	
	public String getCellularNumber() {
		return CellularNumberField;
	}
	
	public void setCellularNumber(String value) {
		registerChangedField("CellularNumber");
		CellularNumberField = value;
	}
	
	@XStreamAlias("SendFax")
	private SendFaxType SendFaxField;
	
	public SendFaxType getSendFax() {
		return SendFaxField;
	}
	
	public void setSendFax(SendFaxType value) {
		registerChangedField("SendFax");
		SendFaxField = value;
	}
	
	@XStreamAlias("FaxNumber")
	private String FaxNumberField;
	
	public String getFaxNumber() {
		return FaxNumberField;
	}
	
	public void setFaxNumber(String value) {
		registerChangedField("FaxNumber");
		FaxNumberField = value;
	}
	
	/**
	 * SendInternal has a flag but no address field of its own in this class.
	 */
	@XStreamAlias("SendInternal")
	private SendInternalType SendInternalField;
	
	public SendInternalType getSendInternal() {
		return SendInternalField;
	}
	
	public void setSendInternal(SendInternalType value) {
		registerChangedField("SendInternal");
		SendInternalField = value;
	}
}

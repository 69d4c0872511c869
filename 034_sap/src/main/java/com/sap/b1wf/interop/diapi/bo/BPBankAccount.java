/*
 * Holds one bank account row of a business partner, mapped by XStream between this object and XML
 * elements named by each field's alias. Each setter passes its element name to
 * registerChangedField, inherited from DIData, before storing the value, so changes are recorded
 * by name. Getters return the stored field untouched. No value is validated or reformatted here,
 * so an IBAN, account number or date is kept exactly as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BPBankAccount")
public class BPBankAccount extends DIData {

	
	/**
	 * LogInstance, InternalKey and ISRType are primitive longs, so each reads 0 until set, and a
	 * stored 0 looks the same to the getter as an unset one.
	 */
	@XStreamAlias("LogInstance")
	private long LogInstanceField;
	
	/**
	 * UserNo1 to UserNo4 are independent fields, each with its own accessor pair and its own
	 * registered name; there is no indexed access to them.
	 */
	@XStreamAlias("UserNo4")
	private String UserNo4Field;
	
	@XStreamAlias("BPCode")
	private String BPCodeField;
	
	@XStreamAlias("County")
	private String CountyField;
	
	@XStreamAlias("State")
	private String StateField;
	
	@XStreamAlias("UserNo2")
	private String UserNo2Field;
	
	/**
	 * Stored as any String, including null; nothing in this class checks its format, so validation
	 * has to happen before setIBAN is called.
	 */
	@XStreamAlias("IBAN")
	private String IBANField;
	
	@XStreamAlias("ZipCode")
	private String ZipCodeField;
	
	@XStreamAlias("City")
	private String CityField;
	
	@XStreamAlias("Block")
	private String BlockField;
	
	@XStreamAlias("Branch")
	private String BranchField;
	
	@XStreamAlias("Country")
	private String CountryField;
	
	@XStreamAlias("Street")
	private String StreetField;
	
	@XStreamAlias("ControlKey")
	private String ControlKeyField;
	
	@XStreamAlias("UserNo3")
	private String UserNo3Field;
	
	@XStreamAlias("BankCode")
	private String BankCodeField;
	
	/**
	 * Account numbers, bank codes and routing numbers are Strings, so leading zeros survive, which
	 * a numeric type would drop.
	 */
	@XStreamAlias("AccountNo")
	private String AccountNoField;
	
	@XStreamAlias("UserNo1")
	private String UserNo1Field;
	
	@XStreamAlias("InternalKey")
	private long InternalKeyField;
	
	@XStreamAlias("BuildingFloorRoom")
	private String BuildingFloorRoomField;
	
	@XStreamAlias("BIK")
	private String BIKField;
	
	@XStreamAlias("AccountName")
	private String AccountNameField;
	
	@XStreamAlias("CorrespondentAccount")
	private String CorrespondentAccountField;
	
	@XStreamAlias("Phone")
	private String PhoneField;
	
	@XStreamAlias("Fax")
	private String FaxField;
	
	@XStreamAlias("CustomerIdNumber")
	private String CustomerIdNumberField;
	
	@XStreamAlias("ISRBillerID")
	private String ISRBillerIDField;
	
	@XStreamAlias("ISRType")
	private long ISRTypeField;
	
	@XStreamAlias("BICSwiftCode")
	private String BICSwiftCodeField;
	
	@XStreamAlias("ABARoutingNumber")
	private String ABARoutingNumberField;
	
	@XStreamAlias("MandateID")
	private String MandateIDField;
	
	/**
	 * Kept as a String rather than a date type, so the caller chooses the text format and it
	 * passes through unchanged; no parsing happens here.
	 */
	@XStreamAlias("SignatureDate")
	private String SignatureDateField;
	
	// UserFields field:
	public UserFields getUserFields() {
		// Delegates to LazyGetFields inherited from DIData, so user fields are not among this
		// class's own fields and no setter here registers them.
		return this.LazyGetFields();
	}

			
	
	
	public long getLogInstance() {
		return LogInstanceField;
	}

	public void setLogInstance(long value) {
		// Example: setLogInstance(5) first registers LogInstance, then stores 5, after which
		// getLogInstance() returns 5; calling it again with 5 registers LogInstance again.
		registerChangedField("LogInstance");
		LogInstanceField = value;
	}
	
			
	
	
	public String getUserNo4() {
		return UserNo4Field;
	}

	public void setUserNo4(String value) {
		registerChangedField("UserNo4");
		UserNo4Field = value;
	}
	
			
	
	
	public String getBPCode() {
		return BPCodeField;
	}

	public void setBPCode(String value) {
		registerChangedField("BPCode");
		BPCodeField = value;
	}
	
			
	
	
	public String getCounty() {
		return CountyField;
	}

	public void setCounty(String value) {
		registerChangedField("County");
		CountyField = value;
	}
	
			
	
	
	public String getState() {
		return StateField;
	}

	public void setState(String value) {
		registerChangedField("State");
		StateField = value;
	}
	
			
	
	
	public String getUserNo2() {
		return UserNo2Field;
	}

	public void setUserNo2(String value) {
		registerChangedField("UserNo2");
		UserNo2Field = value;
	}
	
			
	
	
	public String getIBAN() {
		return IBANField;
	}

	public void setIBAN(String value) {
		// Registration precedes the store, so a throwing registerChangedField leaves the previous
		// IBAN in place.
		registerChangedField("IBAN");
		IBANField = value;
	}
	
			
	
	
	public String getZipCode() {
		return ZipCodeField;
	}

	public void setZipCode(String value) {
		registerChangedField("ZipCode");
		ZipCodeField = value;
	}
	
			
	
	
	public String getCity() {
		return CityField;
	}

	public void setCity(String value) {
		registerChangedField("City");
		CityField = value;
	}
	
			
	
	
	public String getBlock() {
		return BlockField;
	}

	public void setBlock(String value) {
		registerChangedField("Block");
		BlockField = value;
	}
	
			
	
	
	public String getBranch() {
		return BranchField;
	}

	public void setBranch(String value) {
		registerChangedField("Branch");
		BranchField = value;
	}
	
			
	
	
	public String getCountry() {
		return CountryField;
	}

	public void setCountry(String value) {
		registerChangedField("Country");
		CountryField = value;
	}
	
			
	
	
	public String getStreet() {
		return StreetField;
	}

	public void setStreet(String value) {
		registerChangedField("Street");
		StreetField = value;
	}
	
			
	
	
	public String getControlKey() {
		return ControlKeyField;
	}

	public void setControlKey(String value) {
		registerChangedField("ControlKey");
		ControlKeyField = value;
	}
	
			
	
	
	public String getUserNo3() {
		return UserNo3Field;
	}

	public void setUserNo3(String value) {
		registerChangedField("UserNo3");
		UserNo3Field = value;
	}
	
			
	
	
	public String getBankCode() {
		return BankCodeField;
	}

	public void setBankCode(String value) {
		registerChangedField("BankCode");
		BankCodeField = value;
	}
	
			
	
	
	public String getAccountNo() {
		return AccountNoField;
	}

	public void setAccountNo(String value) {
		registerChangedField("AccountNo");
		AccountNoField = value;
	}
	
			
	
	
	public String getUserNo1() {
		return UserNo1Field;
	}

	public void setUserNo1(String value) {
		registerChangedField("UserNo1");
		UserNo1Field = value;
	}
	
			
	
	
	public long getInternalKey() {
		return InternalKeyField;
	}

	public void setInternalKey(long value) {
		// The registered name must match the InternalKey alias exactly, including case, because
		// both name the same XML element.
		registerChangedField("InternalKey");
		InternalKeyField = value;
	}
	
			
	
	
	public String getBuildingFloorRoom() {
		return BuildingFloorRoomField;
	}

	public void setBuildingFloorRoom(String value) {
		registerChangedField("BuildingFloorRoom");
		BuildingFloorRoomField = value;
	}
	
			
	
	
	public String getBIK() {
		return BIKField;
	}

	public void setBIK(String value) {
		registerChangedField("BIK");
		BIKField = value;
	}
	
			
	
	
	public String getAccountName() {
		return AccountNameField;
	}

	public void setAccountName(String value) {
		registerChangedField("AccountName");
		AccountNameField = value;
	}
	
			
	
	
	public String getCorrespondentAccount() {
		return CorrespondentAccountField;
	}

	public void setCorrespondentAccount(String value) {
		registerChangedField("CorrespondentAccount");
		CorrespondentAccountField = value;
	}
	
			
	
	
	public String getPhone() {
		return PhoneField;
	}

	public void setPhone(String value) {
		registerChangedField("Phone");
		PhoneField = value;
	}
	
			
	
	
	public String getFax() {
		return FaxField;
	}

	public void setFax(String value) {
		registerChangedField("Fax");
		FaxField = value;
	}
	
			
	
	
	public String getCustomerIdNumber() {
		return CustomerIdNumberField;
	}

	public void setCustomerIdNumber(String value) {
		registerChangedField("CustomerIdNumber");
		CustomerIdNumberField = value;
	}
	
			
	
	
	public String getISRBillerID() {
		return ISRBillerIDField;
	}

	public void setISRBillerID(String value) {
		registerChangedField("ISRBillerID");
		ISRBillerIDField = value;
	}
	
			
	
	
	public long getISRType() {
		return ISRTypeField;
	}

	public void setISRType(long value) {
		// Accepts any long, negative values included; no range is enforced here.
		registerChangedField("ISRType");
		ISRTypeField = value;
	}
	
			
	
	
	public String getBICSwiftCode() {
		return BICSwiftCodeField;
	}

	public void setBICSwiftCode(String value) {
		registerChangedField("BICSwiftCode");
		BICSwiftCodeField = value;
	}
	
			
	
	
	public String getABARoutingNumber() {
		return ABARoutingNumberField;
	}

	public void setABARoutingNumber(String value) {
		registerChangedField("ABARoutingNumber");
		ABARoutingNumberField = value;
	}
	
			
	
	
	public String getMandateID() {
		return MandateIDField;
	}

	public void setMandateID(String value) {
		registerChangedField("MandateID");
		MandateIDField = value;
	}
	
			
	
	
	public String getSignatureDate() {
		return SignatureDateField;
	}

	public void setSignatureDate(String value) {
		// Passing null still registers SignatureDate, so clearing the value is recorded like any
		// other change.
		registerChangedField("SignatureDate");
		SignatureDateField = value;
	}
	
			
	
	
	

}

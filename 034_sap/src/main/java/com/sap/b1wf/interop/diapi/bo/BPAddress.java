/*
 * Holds one address row of a business partner as a data object that XStream maps to and from XML,
 * one element per field, named by its alias. Every setter first passes the element name to
 * registerChangedField, inherited from DIData, and only then stores the value. The object
 * therefore carries a record of which fields a caller touched alongside their values. Getters just
 * return the stored field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BPAddress")
public class BPAddress extends DIData {

	
	/**
	 * Each alias is the XML element name and must equal the string its setter registers; if the
	 * two differ, the registered name no longer matches any element this class writes.
	 */
	@XStreamAlias("AddressName")
	private String AddressNameField;
	
	@XStreamAlias("Street")
	private String StreetField;
	
	@XStreamAlias("Block")
	private String BlockField;
	
	@XStreamAlias("ZipCode")
	private String ZipCodeField;
	
	@XStreamAlias("City")
	private String CityField;
	
	@XStreamAlias("County")
	private String CountyField;
	
	@XStreamAlias("Country")
	private String CountryField;
	
	@XStreamAlias("State")
	private String StateField;
	
	@XStreamAlias("FederalTaxID")
	private String FederalTaxIDField;
	
	@XStreamAlias("TaxCode")
	private String TaxCodeField;
	
	@XStreamAlias("BuildingFloorRoom")
	private String BuildingFloorRoomField;
	
	/**
	 * Holds one of the two enum constants or null; XStream writes enums by constant name, so the
	 * XML carries bo_ShipTo or bo_BillTo.
	 */
	@XStreamAlias("AddressType")
	private AddressTypeType AddressTypeField;
	
	@XStreamAlias("AddressName2")
	private String AddressName2Field;
	
	@XStreamAlias("AddressName3")
	private String AddressName3Field;
	
	@XStreamAlias("TypeOfAddress")
	private String TypeOfAddressField;
	
	@XStreamAlias("StreetNo")
	private String StreetNoField;
	
	@XStreamAlias("BPCode")
	private String BPCodeField;
	
	/**
	 * A primitive long, so it reads 0 when never set, and the getter alone cannot tell that apart
	 * from an explicit setRowNum(0).
	 */
	@XStreamAlias("RowNum")
	private long RowNumField;
	
	@XStreamAlias("GlobalLocationNumber")
	private String GlobalLocationNumberField;
	
	// UserFields field:
	public UserFields getUserFields() {
		// Delegates to LazyGetFields inherited from DIData; none of this class's own fields stores
		// the user fields, and no setter here registers them.
		return this.LazyGetFields();
	}

			
	
	
	public String getAddressName() {
		return AddressNameField;
	}

	public void setAddressName(String value) {
		// Registration happens before the assignment, so if registerChangedField throws, the old
		// value stays. It also runs when the new value is null or equals the old one, so
		// setAddressName(getAddressName()) still records AddressName.
		registerChangedField("AddressName");
		AddressNameField = value;
	}
	
			
	
	
	public String getStreet() {
		return StreetField;
	}

	public void setStreet(String value) {
		registerChangedField("Street");
		StreetField = value;
	}
	
			
	
	
	public String getBlock() {
		return BlockField;
	}

	public void setBlock(String value) {
		registerChangedField("Block");
		BlockField = value;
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
	
			
	
	
	public String getCounty() {
		return CountyField;
	}

	public void setCounty(String value) {
		registerChangedField("County");
		CountyField = value;
	}
	
			
	
	
	public String getCountry() {
		return CountryField;
	}

	public void setCountry(String value) {
		registerChangedField("Country");
		CountryField = value;
	}
	
			
	
	
	public String getState() {
		return StateField;
	}

	public void setState(String value) {
		registerChangedField("State");
		StateField = value;
	}
	
			
	
	
	public String getFederalTaxID() {
		return FederalTaxIDField;
	}

	public void setFederalTaxID(String value) {
		registerChangedField("FederalTaxID");
		FederalTaxIDField = value;
	}
	
			
	
	
	public String getTaxCode() {
		return TaxCodeField;
	}

	public void setTaxCode(String value) {
		registerChangedField("TaxCode");
		TaxCodeField = value;
	}
	
			
	
	
	public String getBuildingFloorRoom() {
		return BuildingFloorRoomField;
	}

	public void setBuildingFloorRoom(String value) {
		registerChangedField("BuildingFloorRoom");
		BuildingFloorRoomField = value;
	}
	
			
	
	
	public AddressTypeType getAddressType() {
		return AddressTypeField;
	}

	public void setAddressType(AddressTypeType value) {
		registerChangedField("AddressType");
		AddressTypeField = value;
	}
	
			
	
	
	public String getAddressName2() {
		return AddressName2Field;
	}

	public void setAddressName2(String value) {
		registerChangedField("AddressName2");
		AddressName2Field = value;
	}
	
			
	
	
	public String getAddressName3() {
		return AddressName3Field;
	}

	public void setAddressName3(String value) {
		registerChangedField("AddressName3");
		AddressName3Field = value;
	}
	
			
	
	
	public String getTypeOfAddress() {
		return TypeOfAddressField;
	}

	public void setTypeOfAddress(String value) {
		registerChangedField("TypeOfAddress");
		TypeOfAddressField = value;
	}
	
			
	
	
	public String getStreetNo() {
		return StreetNoField;
	}

	public void setStreetNo(String value) {
		registerChangedField("StreetNo");
		StreetNoField = value;
	}
	
			
	
	
	public String getBPCode() {
		return BPCodeField;
	}

	public void setBPCode(String value) {
		registerChangedField("BPCode");
		BPCodeField = value;
	}
	
			
	
	
	public long getRowNum() {
		return RowNumField;
	}

	public void setRowNum(long value) {
		// Example: on a fresh object getRowNum() returns 0; after setRowNum(3) it returns 3 and
		// RowNum has been registered once.
		registerChangedField("RowNum");
		RowNumField = value;
	}
	
			
	
	
	public String getGlobalLocationNumber() {
		return GlobalLocationNumberField;
	}

	public void setGlobalLocationNumber(String value) {
		registerChangedField("GlobalLocationNumber");
		GlobalLocationNumberField = value;
	}
	
			
	
	
	/**
	 * The constant names are the serialized values, so renaming a constant changes the XML text,
	 * and XML that uses the old name no longer maps back to a constant.
	 */
	public enum AddressTypeType {
			// ShipTo
			bo_ShipTo,				
			// BillTo
			bo_BillTo,
	}		
	

}

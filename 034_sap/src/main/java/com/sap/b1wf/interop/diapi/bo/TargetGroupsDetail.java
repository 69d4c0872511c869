/*
 * Represents one member row of a target group, made up of a business partner's identity, its
 * status, a contact and an address. All values are strings except ActiveStatus, an enum. Every
 * field maps to an XML alias, and its setter passes that same alias to registerChangedField before
 * assigning. Getters return the stored value unchanged, with null for anything never set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TargetGroupsDetail")
public class TargetGroupsDetail extends DIData {
    /**
     * Active or inactive membership. It is null until setActiveStatus runs, so callers must handle
     * a third, unset state.
     */
    public enum ActiveStatusType {
        
        tdsActive,
        tdsInactive,
        ;
    }
    
    /**
     * Repeats the owning group's code on each row. Nothing here keeps it consistent with
     * TargetGroup's code.
     */
    @XStreamAlias("TargetGroupCode")
    private String TargetGroupCodeField;
    
    /**
     * The business partner's code, name, group code and industry are stored as plain strings with
     * no format check.
     */
    @XStreamAlias("BusinessPartnerCode")
    private String BusinessPartnerCodeField;
    
    @XStreamAlias("BusinessPartnerName")
    private String BusinessPartnerNameField;
    
    @XStreamAlias("GroupCode")
    private String GroupCodeField;
    
    @XStreamAlias("Industry")
    private String IndustryField;
    
    @XStreamAlias("ActiveStatus")
    private ActiveStatusType ActiveStatusField;
    
    /**
     * Contact fields (person, title, position, e-mail, phones, fax) are free strings, and none are
     * validated.
     */
    @XStreamAlias("ContactPerson")
    private String ContactPersonField;
    
    @XStreamAlias("Title")
    private String TitleField;
    
    @XStreamAlias("Position")
    private String PositionField;
    
    /**
     * Both the field and its alias keep the underscore in E_Mail, and setE_Mail registers "E_Mail"
     * with it included.
     */
    @XStreamAlias("E_Mail")
    private String E_MailField;
    
    @XStreamAlias("Telephone")
    private String TelephoneField;
    
    @XStreamAlias("MobilePhone")
    private String MobilePhoneField;
    
    @XStreamAlias("Fax")
    private String FaxField;
    
    /**
     * Address parts are stored separately as strings. No combined value is built from them here.
     */
    @XStreamAlias("Address")
    private String AddressField;
    
    @XStreamAlias("Street")
    private String StreetField;
    
    @XStreamAlias("Block")
    private String BlockField;
    
    @XStreamAlias("City")
    private String CityField;
    
    @XStreamAlias("ZipCode")
    private String ZipCodeField;
    
    @XStreamAlias("County")
    private String CountyField;
    
    @XStreamAlias("State")
    private String StateField;
    
    @XStreamAlias("Country")
    private String CountryField;
    
    @XStreamAlias("Building")
    private String BuildingField;
    
    /**
     * Each getter and setter pair below follows one pattern: the getter returns the field, and the
     * setter registers the alias and then assigns.
     */
    public String getTargetGroupCode() {
        return TargetGroupCodeField;
    }
    
    public void setTargetGroupCode(String value) {
        registerChangedField("TargetGroupCode");
        TargetGroupCodeField = value;
    }
    
    public String getBusinessPartnerCode() {
        return BusinessPartnerCodeField;
    }
    
    public void setBusinessPartnerCode(String value) {
        registerChangedField("BusinessPartnerCode");
        BusinessPartnerCodeField = value;
    }
    
    public String getBusinessPartnerName() {
        return BusinessPartnerNameField;
    }
    
    public void setBusinessPartnerName(String value) {
        registerChangedField("BusinessPartnerName");
        BusinessPartnerNameField = value;
    }
    
    public String getGroupCode() {
        return GroupCodeField;
    }
    
    public void setGroupCode(String value) {
        registerChangedField("GroupCode");
        GroupCodeField = value;
    }
    
    public String getIndustry() {
        return IndustryField;
    }
    
    public void setIndustry(String value) {
        registerChangedField("Industry");
        IndustryField = value;
    }
    
    public ActiveStatusType getActiveStatus() {
        return ActiveStatusField;
    }
    
    /**
     * Registers "ActiveStatus" even when the value passed is null.
     */
    public void setActiveStatus(ActiveStatusType value) {
        registerChangedField("ActiveStatus");
        ActiveStatusField = value;
    }
    
    public String getContactPerson() {
        return ContactPersonField;
    }
    
    public void setContactPerson(String value) {
        registerChangedField("ContactPerson");
        ContactPersonField = value;
    }
    
    public String getTitle() {
        return TitleField;
    }
    
    public void setTitle(String value) {
        registerChangedField("Title");
        TitleField = value;
    }
    
    public String getPosition() {
        return PositionField;
    }
    
    public void setPosition(String value) {
        registerChangedField("Position");
        PositionField = value;
    }
    
    public String getE_Mail() {
        return E_MailField;
    }
    
    public void setE_Mail(String value) {
        registerChangedField("E_Mail");
        E_MailField = value;
    }
    
    public String getTelephone() {
        return TelephoneField;
    }
    
    public void setTelephone(String value) {
        registerChangedField("Telephone");
        TelephoneField = value;
    }
    
    public String getMobilePhone() {
        return MobilePhoneField;
    }
    
    public void setMobilePhone(String value) {
        registerChangedField("MobilePhone");
        MobilePhoneField = value;
    }
    
    public String getFax() {
        return FaxField;
    }
    
    public void setFax(String value) {
        registerChangedField("Fax");
        FaxField = value;
    }
    
    public String getAddress() {
        return AddressField;
    }
    
    public void setAddress(String value) {
        registerChangedField("Address");
        AddressField = value;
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
    
    public String getCity() {
        return CityField;
    }
    
    public void setCity(String value) {
        registerChangedField("City");
        CityField = value;
    }
    
    public String getZipCode() {
        return ZipCodeField;
    }
    
    public void setZipCode(String value) {
        registerChangedField("ZipCode");
        ZipCodeField = value;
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
    
    public String getCountry() {
        return CountryField;
    }
    
    public void setCountry(String value) {
        registerChangedField("Country");
        CountryField = value;
    }
    
    public String getBuilding() {
        return BuildingField;
    }
    
    /**
     * The last setter follows the same order as the rest, registering the name first and then
     * assigning. A null passed in is stored as is.
     */
    public void setBuilding(String value) {
        registerChangedField("Building");
        BuildingField = value;
    }
    
}

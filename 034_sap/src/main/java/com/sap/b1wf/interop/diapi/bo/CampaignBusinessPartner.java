/*
 * Represents one business-partner row of a campaign as flat fields that XStream reads and writes
 * as XML elements named by each @XStreamAlias. CampaignBusinessPartners collects these rows, and
 * Campaign holds that list. Each setter reports the field's alias text to the inherited
 * registerChangedField before storing the value, and each getter returns the stored value
 * unchanged. No field is validated, trimmed or cross-checked here: address, contact and name parts
 * are independent strings, and numeric links are primitive longs that read 0 until set, so callers
 * must supply consistent values themselves.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CampaignBusinessPartner")
public class CampaignBusinessPartner extends DIData {
    /**
     * This yes/no reply is an enum whose constant names, tNO and tYES, are what XStream writes, so
     * renaming them changes the XML.
     */
    public enum ResponseType {
        tNO,
        tYES;
    }

    /**
     * These are the link kinds for the DocType field. ldtEmptyLink is an actual constant, while a
     * field that was never set stays null, so null and ldtEmptyLink are two different states.
     */
    public enum DocTypeType {
        ldtEmptyLink,
        ldtSalesOpportunitiesLink,
        ldtSalesQuotationsLink,
        ldtSalesOrdersLink,
        ldtDeliveriesLink,
        ldtARInvoicesLink;
    }

    /**
     * This type has the same two constants as ResponseType but is a separate type, so a value of
     * one can't be assigned to the other's field without conversion.
     */
    public enum IsShowLinkedDocType {
        tNO,
        tYES;
    }

    /**
     * Delegates to the inherited LazyGetFields; this class keeps no user-field state of its own.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    @XStreamAlias("CampaignNumber")
    private long CampaignNumberField;

    public long getCampaignNumber() {
        return CampaignNumberField;
    }

    public void setCampaignNumber(long value) {
        registerChangedField("CampaignNumber");
        CampaignNumberField = value;
    }

    @XStreamAlias("CampaignLineNumber")
    private long CampaignLineNumberField;

    public long getCampaignLineNumber() {
        return CampaignLineNumberField;
    }

    public void setCampaignLineNumber(long value) {
        registerChangedField("CampaignLineNumber");
        CampaignLineNumberField = value;
    }

    @XStreamAlias("BPCode")
    private String BPCodeField;

    public String getBPCode() {
        return BPCodeField;
    }

    public void setBPCode(String value) {
        registerChangedField("BPCode");
        BPCodeField = value;
    }

    @XStreamAlias("BPName")
    private String BPNameField;

    public String getBPName() {
        return BPNameField;
    }

    public void setBPName(String value) {
        registerChangedField("BPName");
        BPNameField = value;
    }

    @XStreamAlias("BPGroupName")
    private String BPGroupNameField;

    public String getBPGroupName() {
        return BPGroupNameField;
    }

    public void setBPGroupName(String value) {
        registerChangedField("BPGroupName");
        BPGroupNameField = value;
    }

    @XStreamAlias("BPIndustryName")
    private String BPIndustryNameField;

    public String getBPIndustryName() {
        return BPIndustryNameField;
    }

    public void setBPIndustryName(String value) {
        registerChangedField("BPIndustryName");
        BPIndustryNameField = value;
    }

    @XStreamAlias("BPStatus")
    private String BPStatusField;

    public String getBPStatus() {
        return BPStatusField;
    }

    public void setBPStatus(String value) {
        registerChangedField("BPStatus");
        BPStatusField = value;
    }

    @XStreamAlias("ContactCode")
    private String ContactCodeField;

    public String getContactCode() {
        return ContactCodeField;
    }

    public void setContactCode(String value) {
        registerChangedField("ContactCode");
        ContactCodeField = value;
    }

    @XStreamAlias("ContactTitle")
    private String ContactTitleField;

    public String getContactTitle() {
        return ContactTitleField;
    }

    public void setContactTitle(String value) {
        registerChangedField("ContactTitle");
        ContactTitleField = value;
    }

    @XStreamAlias("ContactPosition")
    private String ContactPositionField;

    public String getContactPosition() {
        return ContactPositionField;
    }

    public void setContactPosition(String value) {
        registerChangedField("ContactPosition");
        ContactPositionField = value;
    }

    @XStreamAlias("ContactEmail")
    private String ContactEmailField;

    public String getContactEmail() {
        return ContactEmailField;
    }

    public void setContactEmail(String value) {
        registerChangedField("ContactEmail");
        ContactEmailField = value;
    }

    @XStreamAlias("ContactTelephone")
    private String ContactTelephoneField;

    public String getContactTelephone() {
        return ContactTelephoneField;
    }

    public void setContactTelephone(String value) {
        registerChangedField("ContactTelephone");
        ContactTelephoneField = value;
    }

    @XStreamAlias("ContactMobile")
    private String ContactMobileField;

    public String getContactMobile() {
        return ContactMobileField;
    }

    public void setContactMobile(String value) {
        registerChangedField("ContactMobile");
        ContactMobileField = value;
    }

    @XStreamAlias("ContactFax")
    private String ContactFaxField;

    public String getContactFax() {
        return ContactFaxField;
    }

    public void setContactFax(String value) {
        registerChangedField("ContactFax");
        ContactFaxField = value;
    }

    @XStreamAlias("ContactAddress")
    private String ContactAddressField;

    public String getContactAddress() {
        return ContactAddressField;
    }

    public void setContactAddress(String value) {
        registerChangedField("ContactAddress");
        ContactAddressField = value;
    }

    @XStreamAlias("Response")
    private ResponseType ResponseField;

    public ResponseType getResponse() {
        return ResponseField;
    }

    public void setResponse(ResponseType value) {
        registerChangedField("Response");
        ResponseField = value;
    }

    @XStreamAlias("RelatedSalesOpportunity")
    private long RelatedSalesOpportunityField;

    public long getRelatedSalesOpportunity() {
        return RelatedSalesOpportunityField;
    }

    public void setRelatedSalesOpportunity(long value) {
        registerChangedField("RelatedSalesOpportunity");
        RelatedSalesOpportunityField = value;
    }

    @XStreamAlias("Street")
    private String StreetField;

    public String getStreet() {
        return StreetField;
    }

    public void setStreet(String value) {
        registerChangedField("Street");
        StreetField = value;
    }

    @XStreamAlias("Block")
    private String BlockField;

    public String getBlock() {
        return BlockField;
    }

    public void setBlock(String value) {
        registerChangedField("Block");
        BlockField = value;
    }

    @XStreamAlias("City")
    private String CityField;

    public String getCity() {
        return CityField;
    }

    public void setCity(String value) {
        registerChangedField("City");
        CityField = value;
    }

    @XStreamAlias("ZipCode")
    private String ZipCodeField;

    public String getZipCode() {
        return ZipCodeField;
    }

    public void setZipCode(String value) {
        registerChangedField("ZipCode");
        ZipCodeField = value;
    }

    @XStreamAlias("County")
    private String CountyField;

    public String getCounty() {
        return CountyField;
    }

    public void setCounty(String value) {
        registerChangedField("County");
        CountyField = value;
    }

    @XStreamAlias("State")
    private String StateField;

    public String getState() {
        return StateField;
    }

    public void setState(String value) {
        registerChangedField("State");
        StateField = value;
    }

    @XStreamAlias("Country")
    private String CountryField;

    public String getCountry() {
        return CountryField;
    }

    public void setCountry(String value) {
        registerChangedField("Country");
        CountryField = value;
    }

    @XStreamAlias("Building")
    private String BuildingField;

    public String getBuilding() {
        return BuildingField;
    }

    public void setBuilding(String value) {
        registerChangedField("Building");
        BuildingField = value;
    }

    @XStreamAlias("DocType")
    private DocTypeType DocTypeField;

    public DocTypeType getDocType() {
        return DocTypeField;
    }

    public void setDocType(DocTypeType value) {
        registerChangedField("DocType");
        DocTypeField = value;
    }

    @XStreamAlias("IsShowLinkedDoc")
    private IsShowLinkedDocType IsShowLinkedDocField;

    public IsShowLinkedDocType getIsShowLinkedDoc() {
        return IsShowLinkedDocField;
    }

    public void setIsShowLinkedDoc(IsShowLinkedDocType value) {
        registerChangedField("IsShowLinkedDoc");
        IsShowLinkedDocField = value;
    }

    @XStreamAlias("DocNumber")
    private long DocNumberField;

    public long getDocNumber() {
        return DocNumberField;
    }

    public void setDocNumber(long value) {
        registerChangedField("DocNumber");
        DocNumberField = value;
    }

    @XStreamAlias("DocEntry")
    private long DocEntryField;

    public long getDocEntry() {
        return DocEntryField;
    }

    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }

    @XStreamAlias("FirstName")
    private String FirstNameField;

    public String getFirstName() {
        return FirstNameField;
    }

    public void setFirstName(String value) {
        registerChangedField("FirstName");
        FirstNameField = value;
    }

    @XStreamAlias("MiddleName")
    private String MiddleNameField;

    public String getMiddleName() {
        return MiddleNameField;
    }

    public void setMiddleName(String value) {
        registerChangedField("MiddleName");
        MiddleNameField = value;
    }

    @XStreamAlias("LastName")
    private String LastNameField;

    public String getLastName() {
        return LastNameField;
    }

    public void setLastName(String value) {
        registerChangedField("LastName");
        LastNameField = value;
    }

    @XStreamAlias("AddressID")
    private String AddressIDField;

    public String getAddressID() {
        return AddressIDField;
    }

    public void setAddressID(String value) {
        registerChangedField("AddressID");
        AddressIDField = value;
    }

    @XStreamAlias("AddressType")
    private String AddressTypeField;

    public String getAddressType() {
        return AddressTypeField;
    }

    public void setAddressType(String value) {
        registerChangedField("AddressType");
        AddressTypeField = value;
    }

    @XStreamAlias("AddressName2")
    private String AddressName2Field;

    public String getAddressName2() {
        return AddressName2Field;
    }

    public void setAddressName2(String value) {
        registerChangedField("AddressName2");
        AddressName2Field = value;
    }

    @XStreamAlias("AddressName3")
    private String AddressName3Field;

    public String getAddressName3() {
        return AddressName3Field;
    }

    public void setAddressName3(String value) {
        registerChangedField("AddressName3");
        AddressName3Field = value;
    }

    @XStreamAlias("FederalTaxID")
    private String FederalTaxIDField;

    public String getFederalTaxID() {
        return FederalTaxIDField;
    }

    public void setFederalTaxID(String value) {
        registerChangedField("FederalTaxID");
        FederalTaxIDField = value;
    }

    @XStreamAlias("StreetNo")
    private String StreetNoField;

    public String getStreetNo() {
        return StreetNoField;
    }

    public void setStreetNo(String value) {
        // As in every setter, registration comes before the assignment, so the field is reported
        // even when the new value equals the old one.
        registerChangedField("StreetNo");
        StreetNoField = value;
    }

}

/*
 * Carries one campaign record as plain fields that XStream maps to and from XML elements named by
 * each @XStreamAlias. Every setter first passes the field's alias text to the inherited
 * registerChangedField and only then stores the value, so an assignment is reported even when it
 * repeats the old value. Getters return the stored field with no side effect. Child rows are held
 * in three list types, CampaignBusinessPartners, CampaignItems and CampaignPartners, and each
 * setter replaces its list whole rather than merging into it.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Campaign")
public class Campaign extends DIData {
    /**
     * XStream writes CampaignType values as these constant names, so renaming a constant changes
     * the XML text produced and accepted.
     */
    public enum CampaignTypeType {
        ctEmail,
        ctMail,
        ctFax,
        ctPhoneCall,
        ctMeeting,
        ctSMS,
        ctWeb,
        ctOthers;
    }

    /**
     * A Status that was never set stays null, which is distinct from all three constants.
     */
    public enum StatusType {
        csOpen,
        csFinished,
        csCanceled;
    }

    /**
     * This yes/no flag is an enum rather than a boolean, so it serializes as the names tNO and
     * tYES.
     */
    public enum GeneratedByWizardType {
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
        // Registration runs before the assignment and uses the same text as the field's alias, the
        // pattern every setter in this class follows.
        registerChangedField("CampaignNumber");
        CampaignNumberField = value;
    }

    @XStreamAlias("CampaignName")
    private String CampaignNameField;

    public String getCampaignName() {
        return CampaignNameField;
    }

    public void setCampaignName(String value) {
        registerChangedField("CampaignName");
        CampaignNameField = value;
    }

    @XStreamAlias("CampaignType")
    private CampaignTypeType CampaignTypeField;

    public CampaignTypeType getCampaignType() {
        return CampaignTypeField;
    }

    public void setCampaignType(CampaignTypeType value) {
        registerChangedField("CampaignType");
        CampaignTypeField = value;
    }

    @XStreamAlias("TargetGroup")
    private String TargetGroupField;

    public String getTargetGroup() {
        return TargetGroupField;
    }

    public void setTargetGroup(String value) {
        registerChangedField("TargetGroup");
        TargetGroupField = value;
    }

    @XStreamAlias("Owner")
    private long OwnerField;

    public long getOwner() {
        return OwnerField;
    }

    public void setOwner(long value) {
        registerChangedField("Owner");
        OwnerField = value;
    }

    @XStreamAlias("Status")
    private StatusType StatusField;

    public StatusType getStatus() {
        return StatusField;
    }

    public void setStatus(StatusType value) {
        registerChangedField("Status");
        StatusField = value;
    }

    @XStreamAlias("StartDate")
    private String StartDateField;

    public String getStartDate() {
        return StartDateField;
    }

    public void setStartDate(String value) {
        registerChangedField("StartDate");
        StartDateField = value;
    }

    @XStreamAlias("FinishDate")
    private String FinishDateField;

    public String getFinishDate() {
        return FinishDateField;
    }

    public void setFinishDate(String value) {
        registerChangedField("FinishDate");
        FinishDateField = value;
    }

    @XStreamAlias("Remarks")
    private String RemarksField;

    public String getRemarks() {
        return RemarksField;
    }

    public void setRemarks(String value) {
        registerChangedField("Remarks");
        RemarksField = value;
    }

    @XStreamAlias("GeneratedByWizard")
    private GeneratedByWizardType GeneratedByWizardField;

    public GeneratedByWizardType getGeneratedByWizard() {
        return GeneratedByWizardField;
    }

    public void setGeneratedByWizard(GeneratedByWizardType value) {
        registerChangedField("GeneratedByWizard");
        GeneratedByWizardField = value;
    }

    @XStreamAlias("AttachementsEntry")
    private long AttachementsEntryField;

    public long getAttachementsEntry() {
        return AttachementsEntryField;
    }

    public void setAttachementsEntry(long value) {
        registerChangedField("AttachementsEntry");
        AttachementsEntryField = value;
    }

    @XStreamAlias("CampaignBusinessPartners")
    private CampaignBusinessPartners CampaignBusinessPartnersField;

    public CampaignBusinessPartners getCampaignBusinessPartners() {
        return CampaignBusinessPartnersField;
    }

    public void setCampaignBusinessPartners(CampaignBusinessPartners value) {
        registerChangedField("CampaignBusinessPartners");
        CampaignBusinessPartnersField = value;
    }

    @XStreamAlias("CampaignItems")
    private CampaignItems CampaignItemsField;

    public CampaignItems getCampaignItems() {
        return CampaignItemsField;
    }

    public void setCampaignItems(CampaignItems value) {
        registerChangedField("CampaignItems");
        CampaignItemsField = value;
    }

    @XStreamAlias("CampaignPartners")
    private CampaignPartners CampaignPartnersField;

    public CampaignPartners getCampaignPartners() {
        return CampaignPartnersField;
    }

    public void setCampaignPartners(CampaignPartners value) {
        registerChangedField("CampaignPartners");
        CampaignPartnersField = value;
    }

}

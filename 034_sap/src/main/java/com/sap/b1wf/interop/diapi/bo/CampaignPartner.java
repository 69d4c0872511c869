/*
 * Holds one partner row of a campaign as two line keys, two long identifiers and two strings,
 * serialized by XStream under the aliases shown. Each setter reports the alias text to the
 * inherited registerChangedField before storing the value. getUserFields delegates to
 * LazyGetFields, and CampaignPartners collects these rows for Campaign.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CampaignPartner")
public class CampaignPartner extends DIData {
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

    @XStreamAlias("PartnerID")
    private long PartnerIDField;

    public long getPartnerID() {
        return PartnerIDField;
    }

    public void setPartnerID(long value) {
        registerChangedField("PartnerID");
        PartnerIDField = value;
    }

    @XStreamAlias("RelationshipCode")
    private long RelationshipCodeField;

    public long getRelationshipCode() {
        return RelationshipCodeField;
    }

    public void setRelationshipCode(long value) {
        registerChangedField("RelationshipCode");
        RelationshipCodeField = value;
    }

    @XStreamAlias("RelatedBP")
    private String RelatedBPField;

    public String getRelatedBP() {
        return RelatedBPField;
    }

    public void setRelatedBP(String value) {
        registerChangedField("RelatedBP");
        RelatedBPField = value;
    }

    @XStreamAlias("Details")
    private String DetailsField;

    public String getDetails() {
        return DetailsField;
    }

    public void setDetails(String value) {
        registerChangedField("Details");
        DetailsField = value;
    }

}

/*
 * Pairs a campaign number and name for XStream serialization. Each setter reports the alias text
 * to registerChangedField before storing, and unlike Campaign this class offers no user fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CampaignParams")
public class CampaignParams extends DIData {
    @XStreamAlias("CampaignNumber")
    private long CampaignNumberField;

    public long getCampaignNumber() {
        return CampaignNumberField;
    }

    public void setCampaignNumber(long value) {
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

}

/*
 * Holds a report code, a numeric user ID and a card code as serializable parameters; each setter
 * registers its alias with DIData and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportParams")
public class ReportParams extends DIData {
    @XStreamAlias("ReportCode")
    private String ReportCodeField;

    public String getReportCode() {
        return this.ReportCodeField;
    }

    public void setReportCode(String value) {
        registerChangedField("ReportCode");
        this.ReportCodeField = value;
    }

    @XStreamAlias("UserID")
    private long UserIDField;

    public long getUserID() {
        return this.UserIDField;
    }

    public void setUserID(long value) {
        registerChangedField("UserID");
        this.UserIDField = value;
    }

    @XStreamAlias("CardCode")
    private String CardCodeField;

    public String getCardCode() {
        return this.CardCodeField;
    }

    public void setCardCode(String value) {
        registerChangedField("CardCode");
        this.CardCodeField = value;
    }

}

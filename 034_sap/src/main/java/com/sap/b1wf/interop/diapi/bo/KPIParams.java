/*
 * Carries a KPI code and name as two independent strings for XML mapping; each setter passes its
 * own element name to registerChangedField before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("KPIParams")
public class KPIParams extends DIData {

    @XStreamAlias("KPICode")
    private String KPICodeField;

    @XStreamAlias("KPIName")
    private String KPINameField;

    public String getKPICode() {
        return KPICodeField;
    }

    /**
     * Setting the code neither fills nor checks the name, and null is stored as given.
     */
    public void setKPICode(String value) {
        this.registerChangedField("KPICode");
        this.KPICodeField = value;
    }

    public String getKPIName() {
        return KPINameField;
    }

    public void setKPIName(String value) {
        this.registerChangedField("KPIName");
        this.KPINameField = value;
    }

}

/*
 * Carries the parameters for a report type: code, name, add-on name, add-on form type and menu ID,
 * all Strings. It mirrors ReportType without DefaultReportLayout. Like ReportType, each setter
 * calls registerChangedField with the element alias before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportTypeParams")
public class ReportTypeParams extends DIData {
    @XStreamAlias("TypeCode")
    private String TypeCodeField;

    public String getTypeCode() {
        return this.TypeCodeField;
    }

    public void setTypeCode(String value) {
        // Registration happens on every call, even when the new value equals the old one, because
        // no comparison is made first.
        registerChangedField("TypeCode");
        this.TypeCodeField = value;
    }

    @XStreamAlias("TypeName")
    private String TypeNameField;

    public String getTypeName() {
        return this.TypeNameField;
    }

    public void setTypeName(String value) {
        registerChangedField("TypeName");
        this.TypeNameField = value;
    }

    @XStreamAlias("AddonName")
    private String AddonNameField;

    public String getAddonName() {
        return this.AddonNameField;
    }

    public void setAddonName(String value) {
        registerChangedField("AddonName");
        this.AddonNameField = value;
    }

    @XStreamAlias("AddonFormType")
    private String AddonFormTypeField;

    public String getAddonFormType() {
        return this.AddonFormTypeField;
    }

    public void setAddonFormType(String value) {
        registerChangedField("AddonFormType");
        this.AddonFormTypeField = value;
    }

    @XStreamAlias("MenuID")
    private String MenuIDField;

    public String getMenuID() {
        return this.MenuIDField;
    }

    public void setMenuID(String value) {
        registerChangedField("MenuID");
        this.MenuIDField = value;
    }

}

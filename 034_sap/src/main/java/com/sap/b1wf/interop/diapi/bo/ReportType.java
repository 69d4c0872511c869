/*
 * Describes a report type as serializable data: its code and name, the default layout it refers
 * to, and the add-on name, add-on form type and menu ID tied to it. All six properties are Strings
 * that start as null. Each setter registers its XML alias with DIData before assigning, and
 * getters return the field untouched.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportType")
public class ReportType extends DIData {
    @XStreamAlias("TypeCode")
    private String TypeCodeField;

    public String getTypeCode() {
        return this.TypeCodeField;
    }

    public void setTypeCode(String value) {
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

    @XStreamAlias("DefaultReportLayout")
    private String DefaultReportLayoutField;

    public String getDefaultReportLayout() {
        return this.DefaultReportLayoutField;
    }

    public void setDefaultReportLayout(String value) {
        registerChangedField("DefaultReportLayout");
        this.DefaultReportLayoutField = value;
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

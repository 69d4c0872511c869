/*
 * Carries the code, name and category that identify a report layout, for exchange as XML through
 * XStream. Each setter passes the element name to registerChangedField, inherited from DIData,
 * before storing the value, while getters only read. All three properties stay null until they are
 * set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportLayoutParams")
public class ReportLayoutParams extends DIData {

    /**
     * LayoutCode is a String, so a numeric code such as 12 is kept as the text "12".
     */
    @XStreamAlias("LayoutCode")
    private java.lang.String LayoutCodeField;   /*Specifies an identification number that represents a Document Layout in the SAP system.*/
    @XStreamAlias("LayoutName")
    private java.lang.String LayoutNameField;   /*Specifies the title of a Document Layout.*/
    /**
     * Category holds a nested CategoryType constant or null and is written to XML by constant
     * name.
     */
    @XStreamAlias("Category")
    private CategoryType CategoryField;   /*Specifies the reporting tool that generate the document layout.*/

    /**Specifies an identification number that represents a Document Layout in the SAP system.*/
    public java.lang.String getLayoutCode() {
        return LayoutCodeField;
    }
    /**
     * Setter for LayoutCodeField
     * Specifies an identification number that represents a Document Layout in the SAP system.
     */
    public void setLayoutCode(java.lang.String value) {
        // Records LayoutCode before assigning, even when the new code is null or equal to the old
        // one.
        registerChangedField("LayoutCode");
        LayoutCodeField = value;
    }
    /**Specifies the title of a Document Layout.*/
    public java.lang.String getLayoutName() {
        return LayoutNameField;
    }
    /**
     * Setter for LayoutNameField
     * Specifies the title of a Document Layout.
     */
    public void setLayoutName(java.lang.String value) {
        // Records LayoutName only; LayoutCode is not checked or changed.
        registerChangedField("LayoutName");
        LayoutNameField = value;
    }
    /**Specifies the reporting tool that generate the document layout.*/
    public CategoryType getCategory() {
        return CategoryField;
    }
    /**
     * Setter for CategoryField
     * Specifies the reporting tool that generate the document layout.
     */
    public void setCategory(CategoryType value) {
        // Records Category for any constant or null.
        registerChangedField("Category");
        CategoryField = value;
    }

    /**
     * XStream reads and writes these by constant name, so renaming one changes the XML it accepts.
     */
    public static enum CategoryType {
        rlcPLD,
        rlcCrystal,
        rlcLegalList,
        rlcUserDefinedType
    };
}

/*
 * Groups four report-default properties: ReportCode and LayoutCode as strings, UserID as a long,
 * and CardCode as a string. Setters register the property name with the inherited DIData and then
 * assign the value; getters return the stored value. Unset strings read as null and an unset
 * UserID reads as 0, so a zero ID cannot be told apart from a missing one.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DefaultReportParams.
 */
@XStreamAlias("DefaultReportParams")
public class DefaultReportParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>ReportCode</b>.
     * @return Property <b>ReportCode</b> value.
     */
    public String getReportCode() 
    {
        return this.reportCode;
    }

    /**
     * The Property field setter.
     * Field <b>ReportCode</b>.
     * @param value of Property <b>ReportCode</b>.
     */
    public void setReportCode(String value) 
    {
        registerChangedField("ReportCode");
        // No check ties the report code to the layout code, so any pair of strings is accepted.
        this.reportCode = value;
    }

    /**
     * The Property field getter.
     * Field <b>LayoutCode</b>.
     * @return Property <b>LayoutCode</b> value.
     */
    public String getLayoutCode() 
    {
        return this.layoutCode;
    }

    /**
     * The Property field setter.
     * Field <b>LayoutCode</b>.
     * @param value of Property <b>LayoutCode</b>.
     */
    public void setLayoutCode(String value) 
    {
        registerChangedField("LayoutCode");
        this.layoutCode = value;
    }

    /**
     * The Property field getter.
     * Field <b>UserID</b>.
     * @return Property <b>UserID</b> value.
     */
    public long getUserID() 
    {
        // Returns 0 unless a value was set or read from XML.
        return this.userID;
    }

    /**
     * The Property field setter.
     * Field <b>UserID</b>.
     * @param value of Property <b>UserID</b>.
     */
    public void setUserID(long value) 
    {
        registerChangedField("UserID");
        this.userID = value;
    }

    /**
     * The Property field getter.
     * Field <b>CardCode</b>.
     * @return Property <b>CardCode</b> value.
     */
    public String getCardCode() 
    {
        return this.cardCode;
    }

    /**
     * The Property field setter.
     * Field <b>CardCode</b>.
     * @param value of Property <b>CardCode</b>.
     */
    public void setCardCode(String value) 
    {
        registerChangedField("CardCode");
        // Null is stored and registered like any other value.
        this.cardCode = value;
    }

    @XStreamAlias("ReportCode")
    private String reportCode;
    @XStreamAlias("LayoutCode")
    private String layoutCode;
    /**
     * Unlike the other three properties, UserID is numeric, so it is serialized as a number and
     * defaults to 0 instead of null.
     */
    @XStreamAlias("UserID")
    private long userID;
    @XStreamAlias("CardCode")
    private String cardCode;
}

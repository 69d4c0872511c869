/*
 * Models a sales forecast header together with its lines: start and end dates as strings, a code,
 * a name, a numeric Numerator, a ViewType granularity and a SalesForecastLines list. Scalar and
 * list setters alike register their alias with DIData before assigning. User fields come from
 * DIData through LazyGetFields, not from a field of this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesForecast")
public class SalesForecast extends DIData {

    /**
     * Three view granularities. XStream writes the constant name, so renaming one changes the
     * serialized text.
     */
    public enum ViewType {
        fvtDaily, fvtWeekly, fvtMonthly;
    }

    /**
     * Delegates to DIData's LazyGetFields on every call and has no matching setter or
     * registration.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    @XStreamAlias("ForecastStartDate")
    private String ForecastStartDateField;

    public String getForecastStartDate() {
        return this.ForecastStartDateField;
    }

    public void setForecastStartDate(String value) {
        registerChangedField("ForecastStartDate");
        this.ForecastStartDateField = value;
    }

    @XStreamAlias("ForecastEndDate")
    private String ForecastEndDateField;

    public String getForecastEndDate() {
        return this.ForecastEndDateField;
    }

    public void setForecastEndDate(String value) {
        registerChangedField("ForecastEndDate");
        this.ForecastEndDateField = value;
    }

    @XStreamAlias("ForecastCode")
    private String ForecastCodeField;

    public String getForecastCode() {
        return this.ForecastCodeField;
    }

    public void setForecastCode(String value) {
        registerChangedField("ForecastCode");
        this.ForecastCodeField = value;
    }

    @XStreamAlias("ForecastName")
    private String ForecastNameField;

    public String getForecastName() {
        return this.ForecastNameField;
    }

    public void setForecastName(String value) {
        registerChangedField("ForecastName");
        this.ForecastNameField = value;
    }

    @XStreamAlias("Numerator")
    private long NumeratorField;

    public long getNumerator() {
        return this.NumeratorField;
    }

    public void setNumerator(long value) {
        registerChangedField("Numerator");
        this.NumeratorField = value;
    }

    @XStreamAlias("View")
    private ViewType ViewField;

    public ViewType getView() {
        return this.ViewField;
    }

    public void setView(ViewType value) {
        registerChangedField("View");
        this.ViewField = value;
    }

    @XStreamAlias("SalesForecastLines")
    private SalesForecastLines SalesForecastLinesField;

    public SalesForecastLines getSalesForecastLines() {
        return this.SalesForecastLinesField;
    }

    public void setSalesForecastLines(SalesForecastLines value) {
        // Registration here covers only replacing the whole list; edits to individual
        // SalesForecastLine objects register on those objects.
        registerChangedField("SalesForecastLines");
        this.SalesForecastLinesField = value;
    }

}

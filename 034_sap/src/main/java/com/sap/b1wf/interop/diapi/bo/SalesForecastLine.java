/*
 * Holds one forecast line: a double quantity, a forecasted day kept as a string and an item
 * number. Setters register the XML alias with DIData before assigning, and user fields come from
 * DIData via LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesForecastLine")
public class SalesForecastLine extends DIData {
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    @XStreamAlias("Quantity")
    private double QuantityField;

    public double getQuantity() {
        return this.QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        this.QuantityField = value;
    }

    @XStreamAlias("ForecastedDay")
    private String ForecastedDayField;

    public String getForecastedDay() {
        return this.ForecastedDayField;
    }

    public void setForecastedDay(String value) {
        registerChangedField("ForecastedDay");
        this.ForecastedDayField = value;
    }

    @XStreamAlias("ItemNo")
    private String ItemNoField;

    public String getItemNo() {
        return this.ItemNoField;
    }

    public void setItemNo(String value) {
        registerChangedField("ItemNo");
        this.ItemNoField = value;
    }

}

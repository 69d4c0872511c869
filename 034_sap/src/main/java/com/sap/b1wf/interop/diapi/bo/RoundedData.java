/*
 * Wraps a single double serialized as the Value element; setValue registers the alias with DIData
 * and stores the number as given, with no rounding applied here.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RoundedData")
public class RoundedData extends DIData {
    @XStreamAlias("Value")
    private double ValueField;

    public double getValue() {
        return this.ValueField;
    }

    public void setValue(double value) {
        registerChangedField("Value");
        this.ValueField = value;
    }

}

/*
 * Carries only a forecast Numerator, serialized under SalesForecastParams. The setter registers
 * the alias with DIData, and the long reads 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesForecastParams")
public class SalesForecastParams extends DIData {
    @XStreamAlias("Numerator")
    private long NumeratorField;

    public long getNumerator() {
        return this.NumeratorField;
    }

    public void setNumerator(long value) {
        registerChangedField("Numerator");
        this.NumeratorField = value;
    }

}

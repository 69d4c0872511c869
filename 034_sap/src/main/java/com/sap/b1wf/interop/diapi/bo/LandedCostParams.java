/*
 * Carries a single landed-cost number as a DIData bean serialized as a LandedCostParams element;
 * the setter passes "LandedCostNumber" to registerChangedField before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LandedCostParams")
public class LandedCostParams extends DIData {

    @XStreamAlias("LandedCostNumber")
    private long LandedCostNumberField;

    public long getLandedCostNumber() {
        return LandedCostNumberField;
    }

    public void setLandedCostNumber(long value) {
        registerChangedField("LandedCostNumber");
        LandedCostNumberField = value;
    }
}

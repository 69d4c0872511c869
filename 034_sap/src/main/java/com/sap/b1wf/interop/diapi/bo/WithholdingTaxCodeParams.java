/*
 * Carries only the WTCode key under the "WithholdingTaxCodeParams" element, with the same
 * register-then-assign setter used in WithholdingTaxCode. The code stays null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WithholdingTaxCodeParams")
public class WithholdingTaxCodeParams extends DIData {

    @XStreamAlias("WTCode")
    private String WTCodeField;

    public String getWTCode() {
        return WTCodeField;
    }

    public void setWTCode(String value) {
        registerChangedField("WTCode");
        WTCodeField = value;
    }
}

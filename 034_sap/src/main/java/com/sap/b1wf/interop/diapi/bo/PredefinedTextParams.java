/*
 * Carries the Numerator and TextCode keys of a predefined text under a PredefinedTextParams
 * element. These use the same aliases as PredefinedText but leave out Text.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PredefinedTextParams")
public class PredefinedTextParams extends DIData {
    @XStreamAlias("Numerator")
    private long NumeratorField;
    @XStreamAlias("TextCode")
    private String TextCodeField;

    public long getNumerator(){
        return NumeratorField;
    }
    /**
     * Registers "Numerator" and then stores the value, with no range check.
     */
    public void setNumerator(long value){
        registerChangedField("Numerator");
        NumeratorField = value;
    }

    public String getTextCode(){
        return TextCodeField;
    }
    /**
     * A null code is stored as given and still registered.
     */
    public void setTextCode(String value){
        registerChangedField("TextCode");
        TextCodeField = value;
    }

}

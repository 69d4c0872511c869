/*
 * Mirrors State field for field with identical aliases, but serializes under a StateParams
 * element. The two classes share no code, so a change to one does not carry over to the other.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("StateParams")
public class StateParams extends DIData {

    @XStreamAlias("Code")
    private String CodeField;
    @XStreamAlias("Country")
    private String CountryField;
    @XStreamAlias("Name")
    private String NameField;


    public String getCode() {
        return CodeField;
    }

    public void setCode(String value) {
        // The order is the same as in State: register first, then store.
        registerChangedField("Code");
        CodeField = value;
    }

    public String getCountry() {
        return CountryField;
    }

    public void setCountry(String value) {
        registerChangedField("Country");
        CountryField = value;
    }

    public String getName() {
        return NameField;
    }

    public void setName(String value) {
        registerChangedField("Name");
        NameField = value;
    }


}

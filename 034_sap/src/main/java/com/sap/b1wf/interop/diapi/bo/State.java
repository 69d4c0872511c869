/*
 * Holds a code, country and name under a State element. Each setter passes the field's alias to
 * registerChangedField before storing the value, so changed-field names match the XML element
 * names. The fields start as null, and the getters return them unchanged.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("State")
public class State extends DIData {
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
        // Registration runs even when the value is null or the same as before.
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

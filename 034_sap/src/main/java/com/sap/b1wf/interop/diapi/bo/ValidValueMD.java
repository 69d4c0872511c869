/*
 * Pairs a value string with its description under the "ValidValueMD" element. Both start as null.
 * Each setter registers its alias with DIData before assigning, so the old value remains if that
 * call throws.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ValidValueMD")
public class ValidValueMD extends DIData {

    @XStreamAlias("Value")
    private String ValueField;
    @XStreamAlias("Description")
    private String DescriptionField;

    public String getValue() {
        return ValueField;
    }

    public void setValue(String value) {
        registerChangedField("Value");
        ValueField = value;
    }

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }

}

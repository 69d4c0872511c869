/*
 * Wraps a single Name string under the TableInfo alias. setName registers "Name" before storing,
 * and the name reads null until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TableInfo")
public class TableInfo extends DIData {
    
    @XStreamAlias("Name")
    private String NameField;
    
    public String getName() {
        return NameField;
    }
    
    public void setName(String value) {
        registerChangedField("Name");
        NameField = value;
    }
    
}

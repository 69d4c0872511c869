/*
 * Holds the Code and Name of a department, the same two properties that Department declares under
 * the same XML names. It has no Description and uses its own root alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DepartmentParams.
 */
@XStreamAlias("DepartmentParams")
public class DepartmentParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>Code</b>.
     * @return Property <b>Code</b> value.
     */
    public long getCode() 
    {
        return this.code;
    }

    /**
     * The Property field setter.
     * Field <b>Code</b>.
     * @param value of Property <b>Code</b>.
     */
    public void setCode(long value) 
    {
        registerChangedField("Code");
        // The name is registered before the field changes, every time the setter runs.
        this.code = value;
    }

    /**
     * The Property field getter.
     * Field <b>Name</b>.
     * @return Property <b>Name</b> value.
     */
    public String getName() 
    {
        // Returns null unless a value was set or read from XML.
        return this.name;
    }

    /**
     * The Property field setter.
     * Field <b>Name</b>.
     * @param value of Property <b>Name</b>.
     */
    public void setName(String value) 
    {
        registerChangedField("Name");
        this.name = value;
    }

    @XStreamAlias("Code")
    private long code;
    @XStreamAlias("Name")
    private String name;
}

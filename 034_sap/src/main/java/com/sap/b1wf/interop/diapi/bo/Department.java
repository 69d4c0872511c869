/*
 * Represents a department by a long Code plus Name and Description strings. Each setter registers
 * the property name with the inherited DIData before storing the value, and each getter returns
 * the stored field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type Department.
 */
@XStreamAlias("Department")
public class Department extends DIData
{
    /**
     * The Property field getter.
     * Field <b>Code</b>.
     * @return Property <b>Code</b> value.
     */
    public long getCode() 
    {
        // Returns 0 when never set, so a department with Code 0 looks the same as an unset one.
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
        this.code = value;
    }

    /**
     * The Property field getter.
     * Field <b>Name</b>.
     * @return Property <b>Name</b> value.
     */
    public String getName() 
    {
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
        // The name is stored without trimming or length checks.
        this.name = value;
    }

    /**
     * The Property field getter.
     * Field <b>Description</b>.
     * @return Property <b>Description</b> value.
     */
    public String getDescription() 
    {
        return this.description;
    }

    /**
     * The Property field setter.
     * Field <b>Description</b>.
     * @param value of Property <b>Description</b>.
     */
    public void setDescription(String value) 
    {
        registerChangedField("Description");
        // Description may be null; the setter registers the name either way.
        this.description = value;
    }

    /**
     * Each alias equals the string passed to registerChangedField in the matching setter.
     */
    @XStreamAlias("Code")
    private long code;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Description")
    private String description;
}

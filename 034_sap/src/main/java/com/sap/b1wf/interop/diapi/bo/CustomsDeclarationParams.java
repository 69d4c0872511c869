/*
 * Holds one string property, CCDNum, whose setter passes the name "CCDNum" to the inherited
 * registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type CustomsDeclarationParams.
 */
@XStreamAlias("CustomsDeclarationParams")
public class CustomsDeclarationParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>CCDNum</b>.
     * @return Property <b>CCDNum</b> value.
     */
    public String getCCDNum() 
    {
        // Returns null until a value is set or read from XML, because the field has no
        // initializer.
        return this.ccdNum;
    }

    /**
     * The Property field setter.
     * Field <b>CCDNum</b>.
     * @param value of Property <b>CCDNum</b>.
     */
    public void setCCDNum(String value) 
    {
        registerChangedField("CCDNum");
        this.ccdNum = value;
    }

    @XStreamAlias("CCDNum")
    private String ccdNum;
}

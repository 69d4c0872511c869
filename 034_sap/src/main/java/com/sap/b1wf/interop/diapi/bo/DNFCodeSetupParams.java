/*
 * Holds three properties, AbsEntry, NCMCode and DNFCode, with the same types and XML names as the
 * matching fields of DNFCodeSetup, but without UoM or Factor. Each setter registers the property
 * name with the inherited DIData and then stores the value. Each getter returns the stored field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DNFCodeSetupParams.
 */
@XStreamAlias("DNFCodeSetupParams")
public class DNFCodeSetupParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>AbsEntry</b>.
     * @return Property <b>AbsEntry</b> value.
     */
    public long getAbsEntry() 
    {
        return this.absEntry;
    }

    /**
     * The Property field setter.
     * Field <b>AbsEntry</b>.
     * @param value of Property <b>AbsEntry</b>.
     */
    public void setAbsEntry(long value) 
    {
        registerChangedField("AbsEntry");
        this.absEntry = value;
    }

    /**
     * The Property field getter.
     * Field <b>NCMCode</b>.
     * @return Property <b>NCMCode</b> value.
     */
    public long getNCMCode() 
    {
        return this.ncmCode;
    }

    /**
     * The Property field setter.
     * Field <b>NCMCode</b>.
     * @param value of Property <b>NCMCode</b>.
     */
    public void setNCMCode(long value) 
    {
        // The setter registers the name on every call, even when the new value equals the one
        // already held, because it makes no comparison.
        registerChangedField("NCMCode");
        this.ncmCode = value;
    }

    /**
     * The Property field getter.
     * Field <b>DNFCode</b>.
     * @return Property <b>DNFCode</b> value.
     */
    public String getDNFCode() 
    {
        // Returns null unless a value was set or read from XML.
        return this.dnfCode;
    }

    /**
     * The Property field setter.
     * Field <b>DNFCode</b>.
     * @param value of Property <b>DNFCode</b>.
     */
    public void setDNFCode(String value) 
    {
        registerChangedField("DNFCode");
        this.dnfCode = value;
    }

    @XStreamAlias("AbsEntry")
    private long absEntry;
    @XStreamAlias("NCMCode")
    private long ncmCode;
    @XStreamAlias("DNFCode")
    private String dnfCode;
}

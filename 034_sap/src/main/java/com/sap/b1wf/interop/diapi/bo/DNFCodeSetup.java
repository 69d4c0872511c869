/*
 * Carries one DNF code setup record as five typed properties: AbsEntry and NCMCode as long values,
 * DNFCode and UoM as strings, and Factor as a double. Each setter first passes the property's XML
 * name to the inherited registerChangedField and then stores the value. Each getter returns the
 * stored field unchanged. The field aliases and the registered names are the same literal strings,
 * so the serialized element names and the registered names match.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DNFCodeSetup.
 */
@XStreamAlias("DNFCodeSetup")
public class DNFCodeSetup extends DIData
{
    /**
     * The Property field getter.
     * Field <b>AbsEntry</b>.
     * @return Property <b>AbsEntry</b> value.
     */
    public long getAbsEntry() 
    {
        // Returns 0 when never set, because a long field defaults to zero, so a zero entry cannot
        // be told apart from an unset one.
        return this.absEntry;
    }

    /**
     * The Property field setter.
     * Field <b>AbsEntry</b>.
     * @param value of Property <b>AbsEntry</b>.
     */
    public void setAbsEntry(long value) 
    {
        // The registered name is the alias string "AbsEntry", not the Java field name absEntry; if
        // either one is renamed, rename the other too.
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

    /**
     * The Property field getter.
     * Field <b>UoM</b>.
     * @return Property <b>UoM</b> value.
     */
    public String getUoM() 
    {
        return this.uoM;
    }

    /**
     * The Property field setter.
     * Field <b>UoM</b>.
     * @param value of Property <b>UoM</b>.
     */
    public void setUoM(String value) 
    {
        registerChangedField("UoM");
        this.uoM = value;
    }

    /**
     * The Property field getter.
     * Field <b>Factor</b>.
     * @return Property <b>Factor</b> value.
     */
    public double getFactor() 
    {
        // Defaults to 0.0 when unset, and the setter stores the double exactly as given, with no
        // rounding.
        return this.factor;
    }

    /**
     * The Property field setter.
     * Field <b>Factor</b>.
     * @param value of Property <b>Factor</b>.
     */
    public void setFactor(double value) 
    {
        registerChangedField("Factor");
        this.factor = value;
    }

    @XStreamAlias("AbsEntry")
    private long absEntry;
    @XStreamAlias("NCMCode")
    private long ncmCode;
    @XStreamAlias("DNFCode")
    private String dnfCode;
    @XStreamAlias("UoM")
    private String uoM;
    @XStreamAlias("Factor")
    private double factor;
}

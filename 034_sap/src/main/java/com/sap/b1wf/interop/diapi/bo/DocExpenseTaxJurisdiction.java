/*
 * Holds one tax jurisdiction entry of a document expense for XML exchange through XStream. The
 * aliased private fields set the element names, getters return stored values, and each setter
 * calls the inherited registerChangedField with the element's name before assigning. User fields
 * come from the inherited LazyGetFields, and every numeric field is a primitive, so unset values
 * read as 0 or 0.0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocExpenseTaxJurisdiction")
public class DocExpenseTaxJurisdiction extends DIData
{

    @XStreamAlias("JurisdictionCode")
    private String JurisdictionCodeField;
    /**
     * This is a long, not an enum, so any number is accepted and written as it is.
     */
    @XStreamAlias("JurisdictionType")
    private long JurisdictionTypeField;
    /**
     * The three tax amounts are stored separately, and no setter derives one from another or from
     * TaxRate, so setting TaxRate leaves all three unchanged.
     */
    @XStreamAlias("TaxAmount")
    private double TaxAmountField;
    @XStreamAlias("TaxAmountSC")
    private double TaxAmountSCField;
    @XStreamAlias("TaxAmountFC")
    private double TaxAmountFCField;
    @XStreamAlias("TaxRate")
    private double TaxRateField;
    /**
     * DocEntry, LineNumber and RowSequence are set one by one and are not checked against each
     * other or against any document.
     */
    @XStreamAlias("DocEntry")
    private long DocEntryField;
    @XStreamAlias("LineNumber")
    private long LineNumberField;
    @XStreamAlias("RowSequence")
    private long RowSequenceField;


    /**
     * There is no setter and no changed name is recorded; the result comes only from
     * LazyGetFields.
     */
    public UserFields getUserFields()
    {
        return LazyGetFields();
    }


    public String getJurisdictionCode()
    {
        return JurisdictionCodeField;
    }


    public void setJurisdictionCode(String value)
    {
        registerChangedField("JurisdictionCode");
        JurisdictionCodeField = value;
    }


    public long getJurisdictionType()
    {
        return JurisdictionTypeField;
    }


    public void setJurisdictionType(long value)
    {
        registerChangedField("JurisdictionType");
        JurisdictionTypeField = value;
    }


    public double getTaxAmount()
    {
        return TaxAmountField;
    }


    public void setTaxAmount(double value)
    {
        registerChangedField("TaxAmount");
        TaxAmountField = value;
    }


    public double getTaxAmountSC()
    {
        return TaxAmountSCField;
    }


    public void setTaxAmountSC(double value)
    {
        registerChangedField("TaxAmountSC");
        TaxAmountSCField = value;
    }


    public double getTaxAmountFC()
    {
        return TaxAmountFCField;
    }


    public void setTaxAmountFC(double value)
    {
        registerChangedField("TaxAmountFC");
        TaxAmountFCField = value;
    }


    public double getTaxRate()
    {
        return TaxRateField;
    }


    public void setTaxRate(double value)
    {
        registerChangedField("TaxRate");
        TaxRateField = value;
    }


    public long getDocEntry()
    {
        return DocEntryField;
    }


    public void setDocEntry(long value)
    {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }


    public long getLineNumber()
    {
        return LineNumberField;
    }


    public void setLineNumber(long value)
    {
        registerChangedField("LineNumber");
        LineNumberField = value;
    }


    public long getRowSequence()
    {
        return RowSequenceField;
    }


    public void setRowSequence(long value)
    {
        registerChangedField("RowSequence");
        RowSequenceField = value;
    }


}

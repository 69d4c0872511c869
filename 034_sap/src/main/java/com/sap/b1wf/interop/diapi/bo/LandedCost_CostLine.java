/*
 * Holds one cost line of a landed cost document as a bean that XStream maps to and from XML, with
 * each field tied to an element name by its alias. Every setter first passes the property name to
 * the inherited registerChangedField and then stores the value, while getters return the stored
 * field unchanged. Unset numeric fields stay at zero and unset string or enum fields stay null.
 * Three nested enums give the allowed values for allocation, cost type and customs inclusion.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LandedCost_CostLine")
public class LandedCost_CostLine extends DIData {

    @XStreamAlias("DocEntry")
    private long DocEntryField;

    @XStreamAlias("LandedCostCode")
    private String LandedCostCodeField;

    @XStreamAlias("AllocationBy")
    private AllocationByType AllocationByField;

    @XStreamAlias("Amount")
    private double AmountField;

    @XStreamAlias("AmountFC")
    private double AmountFCField;

    @XStreamAlias("Factor")
    private double FactorField;

    @XStreamAlias("CostType")
    private CostTypeType CostTypeField;

    @XStreamAlias("IncludeForCustoms")
    private IncludeForCustomsType IncludeForCustomsField;

    @XStreamAlias("OpenAmount")
    private double OpenAmountField;

    @XStreamAlias("OpenAmountFC")
    private double OpenAmountFCField;

    public long getDocEntry() { return DocEntryField; }

    public void setDocEntry(long value) {
        // Records the change under the same name as the field's XStream alias before the value is
        // stored; a new property should pass its alias string here in the same way.
        registerChangedField("DocEntry");
        DocEntryField = value;
    }

    public String getLandedCostCode() { return LandedCostCodeField; }

    public void setLandedCostCode(String value) {
        registerChangedField("LandedCostCode");
        LandedCostCodeField = value;
    }

    public com.sap.b1wf.interop.diapi.bo.LandedCost_CostLine.AllocationByType getAllocationBy() { return AllocationByField; }

    public void setAllocationBy(com.sap.b1wf.interop.diapi.bo.LandedCost_CostLine.AllocationByType value) {
        registerChangedField("AllocationBy");
        AllocationByField = value;
    }

    public double getAmount() { return AmountField; }

    /**
     * Amount and AmountFC are stored separately, so setting one leaves the other unchanged.
     */
    public void setAmount(double value) {
        registerChangedField("Amount");
        AmountField = value;
    }

    public double getAmountFC() { return AmountFCField; }

    public void setAmountFC(double value) {
        registerChangedField("AmountFC");
        AmountFCField = value;
    }

    public double getFactor() { return FactorField; }

    public void setFactor(double value) {
        registerChangedField("Factor");
        FactorField = value;
    }

    public com.sap.b1wf.interop.diapi.bo.LandedCost_CostLine.CostTypeType getCostType() { return CostTypeField; }

    public void setCostType(com.sap.b1wf.interop.diapi.bo.LandedCost_CostLine.CostTypeType value) {
        registerChangedField("CostType");
        CostTypeField = value;
    }

    public com.sap.b1wf.interop.diapi.bo.LandedCost_CostLine.IncludeForCustomsType getIncludeForCustoms() { return IncludeForCustomsField; }

    public void setIncludeForCustoms(com.sap.b1wf.interop.diapi.bo.LandedCost_CostLine.IncludeForCustomsType value) {
        registerChangedField("IncludeForCustoms");
        IncludeForCustomsField = value;
    }

    public double getOpenAmount() { return OpenAmountField; }

    public void setOpenAmount(double value) {
        registerChangedField("OpenAmount");
        OpenAmountField = value;
    }

    public double getOpenAmountFC() { return OpenAmountFCField; }

    public void setOpenAmountFC(double value) {
        registerChangedField("OpenAmountFC");
        OpenAmountFCField = value;
    }

    /**
     * XStream writes an enum by its constant name by default, so renaming a constant changes the
     * XML text it reads and writes.
     */
    public enum AllocationByType {
        asCashValueBeforeCustoms,
        asCashValueAfterCustoms,
        asQuantity,
        asWeight,
        asVolume,
        asEqual,
    }

    public enum CostTypeType {
        asFixedCosts,
        asVariableCosts,
    }

    /**
     * tNO and tYES are the only two values; an unset field stays null rather than either.
     */
    public enum IncludeForCustomsType {
        tNO,
        tYES,
    }
}

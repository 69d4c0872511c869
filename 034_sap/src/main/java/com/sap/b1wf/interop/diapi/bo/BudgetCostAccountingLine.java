/*
 * Holds one cost-accounting line of a budget: a distribution rule code, a dimension number, and
 * debit and credit amounts in LC and SC pairs, mapped to XML through XStream aliases. Setters call
 * the inherited registerChangedField with the alias text before assigning the value. getUserFields
 * returns the result of the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BudgetCostAccountingLine")
public class BudgetCostAccountingLine extends DIData {

    public UserFields getUserFields() {
        return LazyGetFields();
    }

    @XStreamAlias("DistrRuleCode")
    private String DistrRuleCodeField;

    /**
     * Dimension is a long with no range check, so it is 0 on a new line, and any value passed to
     * the setter, negative ones included, is stored as given.
     */
    @XStreamAlias("Dimension")
    private long DimensionField;

    /**
     * The four amounts are independent doubles. Nothing here keeps LC and SC in step or makes
     * debit and credit exclusive, so setting DistrRuleDebitLC to 100.0 leaves DistrRuleDebitSC at
     * 0.0.
     */
    @XStreamAlias("DistrRuleDebitLC")
    private double DistrRuleDebitLCField;

    @XStreamAlias("DistrRuleDebitSC")
    private double DistrRuleDebitSCField;

    @XStreamAlias("DistrRuleCreditLC")
    private double DistrRuleCreditLCField;

    @XStreamAlias("DistrRuleCreditSC")
    private double DistrRuleCreditSCField;

    public String getDistrRuleCode() {
        return DistrRuleCodeField;
    }

    public void setDistrRuleCode(String value) {
        registerChangedField("DistrRuleCode");
        DistrRuleCodeField = value;
    }

    public long getDimension() {
        return DimensionField;
    }

    public void setDimension(long value) {
        registerChangedField("Dimension");
        DimensionField = value;
    }

    public double getDistrRuleDebitLC() {
        return DistrRuleDebitLCField;
    }

    public void setDistrRuleDebitLC(double value) {
        registerChangedField("DistrRuleDebitLC");
        DistrRuleDebitLCField = value;
    }

    public double getDistrRuleDebitSC() {
        return DistrRuleDebitSCField;
    }

    public void setDistrRuleDebitSC(double value) {
        registerChangedField("DistrRuleDebitSC");
        DistrRuleDebitSCField = value;
    }

    public double getDistrRuleCreditLC() {
        return DistrRuleCreditLCField;
    }

    public void setDistrRuleCreditLC(double value) {
        registerChangedField("DistrRuleCreditLC");
        DistrRuleCreditLCField = value;
    }

    public double getDistrRuleCreditSC() {
        return DistrRuleCreditSCField;
    }

    public void setDistrRuleCreditSC(double value) {
        registerChangedField("DistrRuleCreditSC");
        DistrRuleCreditSCField = value;
    }

}

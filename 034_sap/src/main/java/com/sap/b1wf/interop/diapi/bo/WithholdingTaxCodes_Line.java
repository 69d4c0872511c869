/*
 * Holds one dated row of rates for a withholding tax code, serialized as
 * "WithholdingTaxCodes_Line" and collected into WithholdingTaxCodes_Lines under a
 * WithholdingTaxCode. Each setter registers its alias name through DIData before storing, so every
 * write is recorded under the same name the XML element uses.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WithholdingTaxCodes_Line")
public class WithholdingTaxCodes_Line extends DIData {

    /**
     * Kept as a String, so no date parsing or format check happens here; whatever text is set is
     * serialized unchanged.
     */
    @XStreamAlias("Effectivefrom")
    private String EffectivefromField;
    /**
     * The five rate fields are independent doubles that start at 0.0. Nothing here adds them
     * together, checks their range or compares them with one another.
     */
    @XStreamAlias("Rate")
    private double RateField;
    @XStreamAlias("TDSRate")
    private double TDSRateField;
    @XStreamAlias("SurchargeRate")
    private double SurchargeRateField;
    @XStreamAlias("CessRate")
    private double CessRateField;
    @XStreamAlias("HSCRate")
    private double HSCRateField;
    /**
     * LineNum starts at 0 on every new line, so several unset lines share the same number. Nothing
     * here assigns numbers or checks that they are unique within the list.
     */
    @XStreamAlias("LineNum")
    private long LineNumField;

    public String getEffectivefrom() {
        return EffectivefromField;
    }

    public void setEffectivefrom(String value) {
        registerChangedField("Effectivefrom");
        EffectivefromField = value;
    }

    public double getRate() {
        return RateField;
    }

    public void setRate(double value) {
        registerChangedField("Rate");
        RateField = value;
    }

    public double getTDSRate() {
        return TDSRateField;
    }

    public void setTDSRate(double value) {
        registerChangedField("TDSRate");
        TDSRateField = value;
    }

    public double getSurchargeRate() {
        return SurchargeRateField;
    }

    public void setSurchargeRate(double value) {
        registerChangedField("SurchargeRate");
        SurchargeRateField = value;
    }

    public double getCessRate() {
        return CessRateField;
    }

    public void setCessRate(double value) {
        registerChangedField("CessRate");
        CessRateField = value;
    }

    public double getHSCRate() {
        return HSCRateField;
    }

    public void setHSCRate(double value) {
        registerChangedField("HSCRate");
        HSCRateField = value;
    }

    public long getLineNum() {
        return LineNumField;
    }

    public void setLineNum(long value) {
        registerChangedField("LineNum");
        LineNumField = value;
    }


}

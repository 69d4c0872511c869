/*
 * Holds one KPI line as a flat bean: a code, a line number, a name and thirty numbered double
 * values. Each value sits in a private field whose XStreamAlias gives its XML element name.
 * XStream reads and fills those fields directly when converting to and from XML, while callers go
 * through the getter/setter pairs. Every setter first passes the field's element name to
 * registerChangedField, inherited from DIData, and only then assigns. The name passed there
 * therefore always matches the element name for that field. Getters have no side effect.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias sets the XML element name for the whole object, but only when the XStream instance
 * processes this class's annotations; otherwise XStream writes the fully qualified class name
 * instead.
 */
@XStreamAlias("KPI_ItemLine")
public class KPI_ItemLine extends DIData {

    /**
     * Reference fields start as null, so getKPICode returns null until a setter or deserialization
     * supplies a value, and XStream leaves null fields out of the XML it writes.
     */
    @XStreamAlias("KPICode")
    private String KPICodeField;

    /**
     * Primitive long, so it can never be null: an unset line number reads as 0 and is written to
     * XML as 0, the same as an explicit 0.
     */
    @XStreamAlias("KPILineNumber")
    private long KPILineNumberField;

    @XStreamAlias("KPIName")
    private String KPINameField;

    /**
     * KPIValue1 through KPIValue30 are thirty separate double fields rather than an array, so each
     * slot has its own element name, getter and setter. Another slot would need its own field,
     * alias, getter and setter, with a matching name string in the setter.
     */
    @XStreamAlias("KPIValue1")
    private double KPIValue1Field;

    @XStreamAlias("KPIValue2")
    private double KPIValue2Field;

    @XStreamAlias("KPIValue3")
    private double KPIValue3Field;

    @XStreamAlias("KPIValue4")
    private double KPIValue4Field;

    @XStreamAlias("KPIValue5")
    private double KPIValue5Field;

    @XStreamAlias("KPIValue6")
    private double KPIValue6Field;

    @XStreamAlias("KPIValue7")
    private double KPIValue7Field;

    @XStreamAlias("KPIValue8")
    private double KPIValue8Field;

    @XStreamAlias("KPIValue9")
    private double KPIValue9Field;

    /**
     * Aliases are exact strings, so an element spelled or cased differently from KPIValue10 does
     * not bind to this field, and by default XStream rejects an element it cannot map to any
     * field.
     */
    @XStreamAlias("KPIValue10")
    private double KPIValue10Field;

    @XStreamAlias("KPIValue11")
    private double KPIValue11Field;

    @XStreamAlias("KPIValue12")
    private double KPIValue12Field;

    @XStreamAlias("KPIValue13")
    private double KPIValue13Field;

    @XStreamAlias("KPIValue14")
    private double KPIValue14Field;

    @XStreamAlias("KPIValue15")
    private double KPIValue15Field;

    @XStreamAlias("KPIValue16")
    private double KPIValue16Field;

    @XStreamAlias("KPIValue17")
    private double KPIValue17Field;

    @XStreamAlias("KPIValue18")
    private double KPIValue18Field;

    @XStreamAlias("KPIValue19")
    private double KPIValue19Field;

    @XStreamAlias("KPIValue20")
    private double KPIValue20Field;

    @XStreamAlias("KPIValue21")
    private double KPIValue21Field;

    @XStreamAlias("KPIValue22")
    private double KPIValue22Field;

    @XStreamAlias("KPIValue23")
    private double KPIValue23Field;

    @XStreamAlias("KPIValue24")
    private double KPIValue24Field;

    @XStreamAlias("KPIValue25")
    private double KPIValue25Field;

    @XStreamAlias("KPIValue26")
    private double KPIValue26Field;

    @XStreamAlias("KPIValue27")
    private double KPIValue27Field;

    @XStreamAlias("KPIValue28")
    private double KPIValue28Field;

    @XStreamAlias("KPIValue29")
    private double KPIValue29Field;

    @XStreamAlias("KPIValue30")
    private double KPIValue30Field;

    /**
     * Returns the stored reference as it is; String is immutable, so callers cannot alter the code
     * through it.
     */
    public String getKPICode() {
        return KPICodeField;
    }

    /**
     * Calls registerChangedField on every call, even when value equals the current code, so
     * setting the same code twice calls registerChangedField("KPICode") twice.
     */
    public void setKPICode(String value) {
        // This literal must stay identical to the field's XStreamAlias. If the alias became
        // KPI_Code and this string did not change, KPICode would be passed here while the XML used
        // KPI_Code.
        registerChangedField("KPICode");
        // Assignment comes after registration, so if registerChangedField throws, the field keeps
        // its old value.
        KPICodeField = value;
    }

    public long getKPILineNumber() {
        return KPILineNumberField;
    }

    /**
     * Accepts any long, including 0 and negative numbers; no range check is made here.
     */
    public void setKPILineNumber(long value) {
        registerChangedField("KPILineNumber");
        KPILineNumberField = value;
    }

    public String getKPIName() {
        return KPINameField;
    }

    public void setKPIName(String value) {
        registerChangedField("KPIName");
        KPINameField = value;
    }

    /**
     * Returns 0.0 until the value is set through setKPIValue1 or filled in from XML.
     */
    public double getKPIValue1() {
        return KPIValue1Field;
    }

    /**
     * Any double is stored without check, including NaN, infinities and negative zero.
     */
    public void setKPIValue1(double value) {
        registerChangedField("KPIValue1");
        KPIValue1Field = value;
    }

    public double getKPIValue2() {
        return KPIValue2Field;
    }

    public void setKPIValue2(double value) {
        registerChangedField("KPIValue2");
        KPIValue2Field = value;
    }

    public double getKPIValue3() {
        return KPIValue3Field;
    }

    public void setKPIValue3(double value) {
        registerChangedField("KPIValue3");
        KPIValue3Field = value;
    }

    public double getKPIValue4() {
        return KPIValue4Field;
    }

    public void setKPIValue4(double value) {
        registerChangedField("KPIValue4");
        KPIValue4Field = value;
    }

    public double getKPIValue5() {
        return KPIValue5Field;
    }

    public void setKPIValue5(double value) {
        registerChangedField("KPIValue5");
        KPIValue5Field = value;
    }

    public double getKPIValue6() {
        return KPIValue6Field;
    }

    public void setKPIValue6(double value) {
        registerChangedField("KPIValue6");
        KPIValue6Field = value;
    }

    public double getKPIValue7() {
        return KPIValue7Field;
    }

    public void setKPIValue7(double value) {
        registerChangedField("KPIValue7");
        KPIValue7Field = value;
    }

    public double getKPIValue8() {
        return KPIValue8Field;
    }

    public void setKPIValue8(double value) {
        registerChangedField("KPIValue8");
        KPIValue8Field = value;
    }

    public double getKPIValue9() {
        return KPIValue9Field;
    }

    public void setKPIValue9(double value) {
        registerChangedField("KPIValue9");
        KPIValue9Field = value;
    }

    public double getKPIValue10() {
        return KPIValue10Field;
    }

    /**
     * Every numbered setter follows one pattern: setKPIValueN passes the string "KPIValueN". For N
     * = 10 the call passes "KPIValue10", never a bare index.
     */
    public void setKPIValue10(double value) {
        registerChangedField("KPIValue10");
        KPIValue10Field = value;
    }

    public double getKPIValue11() {
        return KPIValue11Field;
    }

    public void setKPIValue11(double value) {
        registerChangedField("KPIValue11");
        KPIValue11Field = value;
    }

    public double getKPIValue12() {
        return KPIValue12Field;
    }

    public void setKPIValue12(double value) {
        registerChangedField("KPIValue12");
        KPIValue12Field = value;
    }

    public double getKPIValue13() {
        return KPIValue13Field;
    }

    public void setKPIValue13(double value) {
        registerChangedField("KPIValue13");
        KPIValue13Field = value;
    }

    public double getKPIValue14() {
        return KPIValue14Field;
    }

    public void setKPIValue14(double value) {
        registerChangedField("KPIValue14");
        KPIValue14Field = value;
    }

    public double getKPIValue15() {
        return KPIValue15Field;
    }

    public void setKPIValue15(double value) {
        registerChangedField("KPIValue15");
        KPIValue15Field = value;
    }

    public double getKPIValue16() {
        return KPIValue16Field;
    }

    public void setKPIValue16(double value) {
        registerChangedField("KPIValue16");
        KPIValue16Field = value;
    }

    public double getKPIValue17() {
        return KPIValue17Field;
    }

    public void setKPIValue17(double value) {
        registerChangedField("KPIValue17");
        KPIValue17Field = value;
    }

    public double getKPIValue18() {
        return KPIValue18Field;
    }

    public void setKPIValue18(double value) {
        registerChangedField("KPIValue18");
        KPIValue18Field = value;
    }

    public double getKPIValue19() {
        return KPIValue19Field;
    }

    public void setKPIValue19(double value) {
        registerChangedField("KPIValue19");
        KPIValue19Field = value;
    }

    public double getKPIValue20() {
        return KPIValue20Field;
    }

    /**
     * Each slot is reported under its own name, so setting values 20 and 21 in one pass calls
     * registerChangedField twice with two different names.
     */
    public void setKPIValue20(double value) {
        registerChangedField("KPIValue20");
        KPIValue20Field = value;
    }

    public double getKPIValue21() {
        return KPIValue21Field;
    }

    public void setKPIValue21(double value) {
        registerChangedField("KPIValue21");
        KPIValue21Field = value;
    }

    public double getKPIValue22() {
        return KPIValue22Field;
    }

    public void setKPIValue22(double value) {
        registerChangedField("KPIValue22");
        KPIValue22Field = value;
    }

    public double getKPIValue23() {
        return KPIValue23Field;
    }

    public void setKPIValue23(double value) {
        registerChangedField("KPIValue23");
        KPIValue23Field = value;
    }

    public double getKPIValue24() {
        return KPIValue24Field;
    }

    public void setKPIValue24(double value) {
        registerChangedField("KPIValue24");
        KPIValue24Field = value;
    }

    public double getKPIValue25() {
        return KPIValue25Field;
    }

    public void setKPIValue25(double value) {
        registerChangedField("KPIValue25");
        KPIValue25Field = value;
    }

    public double getKPIValue26() {
        return KPIValue26Field;
    }

    public void setKPIValue26(double value) {
        registerChangedField("KPIValue26");
        KPIValue26Field = value;
    }

    public double getKPIValue27() {
        return KPIValue27Field;
    }

    public void setKPIValue27(double value) {
        registerChangedField("KPIValue27");
        KPIValue27Field = value;
    }

    public double getKPIValue28() {
        return KPIValue28Field;
    }

    public void setKPIValue28(double value) {
        registerChangedField("KPIValue28");
        KPIValue28Field = value;
    }

    public double getKPIValue29() {
        return KPIValue29Field;
    }

    public void setKPIValue29(double value) {
        registerChangedField("KPIValue29");
        KPIValue29Field = value;
    }

    public double getKPIValue30() {
        return KPIValue30Field;
    }

    /**
     * Last of the thirty slots. No setter writes more than one field, so a caller filling all
     * thirty values makes thirty separate setter calls and thirty registrations.
     */
    public void setKPIValue30(double value) {
        registerChangedField("KPIValue30");
        KPIValue30Field = value;
    }
}

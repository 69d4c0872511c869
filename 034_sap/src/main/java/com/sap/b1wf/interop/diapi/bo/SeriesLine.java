/*
 * Holds one series row, made of a series ID, a prefix and three numbers, as XStream-aliased fields
 * on a DIData. Each setter passes the element name to the inherited registerChangedField and then
 * stores the value. Getters only read, so names are registered only through setter calls.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/** SeriesLine Object Class
 * 
 */
@XStreamAlias("SeriesLine")
public class SeriesLine extends DIData {

    /**
     * The long fields start at 0, so the value alone cannot tell an unset series from series 0;
     * only a setter call registers the name.
     */
    @XStreamAlias("Series")
    private long SeriesField;
    @XStreamAlias("Prefix")
    private String PrefixField;
    @XStreamAlias("FirstNum")
    private long FirstNumField;
    @XStreamAlias("NextNum")
    private long NextNumField;
    @XStreamAlias("LastNum")
    private long LastNumField;

    @SuppressWarnings("unused")
    public long getSeries() {
        return this.SeriesField;
    }

    @SuppressWarnings("unused")
    public void setSeries(long series) {
        // The string passed must match the field's XStreamAlias; renaming one without the other
        // makes them diverge.
        this.registerChangedField("Series");
        this.SeriesField = series;
    }

    @SuppressWarnings("unused")
    public String getPrefix() {
        return this.PrefixField;
    }

    @SuppressWarnings("unused")
    public void setPrefix(String prefix) {
        this.registerChangedField("Prefix");
        this.PrefixField = prefix;
    }

    @SuppressWarnings("unused")
    public long getFirstNum() {
        return this.FirstNumField;
    }

    @SuppressWarnings("unused")
    public void setFirstNum(long firstNum) {
        this.registerChangedField("FirstNum");
        this.FirstNumField = firstNum;
    }

    @SuppressWarnings("unused")
    public long getNextNum() {
        return this.NextNumField;
    }

    @SuppressWarnings("unused")
    public void setNextNum(long nextNum) {
        this.registerChangedField("NextNum");
        this.NextNumField = nextNum;
    }

    @SuppressWarnings("unused")
    public long getLastNum() {
        return this.LastNumField;
    }

    @SuppressWarnings("unused")
    public void setLastNum(long lastNum) {
        this.registerChangedField("LastNum");
        this.LastNumField = lastNum;
    }

}

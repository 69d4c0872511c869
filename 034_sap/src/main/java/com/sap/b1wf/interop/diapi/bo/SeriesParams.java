/*
 * Carries a single series ID as a DIData. setSeries registers the name Series, which matches the
 * field alias, before storing, and getSeries reads the value back unchanged.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/** SeriesParams Object Class
 * 
 */
@XStreamAlias("SeriesParams")
public class SeriesParams extends DIData {

    @XStreamAlias("Series")
    private long SeriesField;

    @SuppressWarnings("unused")
    public long getSeries() {
        return this.SeriesField;
    }

    @SuppressWarnings("unused")
    public void setSeries(long series) {
        this.registerChangedField("Series");
        this.SeriesField = series;
    }

}

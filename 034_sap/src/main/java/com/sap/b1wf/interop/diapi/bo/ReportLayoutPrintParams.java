/*
 * Carries a layout code and a numeric document entry, serialized under the ReportLayoutPrintParams
 * element; each setter passes the field's alias to DIData's registerChangedField before storing
 * the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportLayoutPrintParams")
public class ReportLayoutPrintParams extends DIData {
    @XStreamAlias("LayoutCode")
    private String LayoutCodeField;

    public String getLayoutCode() {
        return this.LayoutCodeField;
    }

    public void setLayoutCode(String value) {
        registerChangedField("LayoutCode");
        this.LayoutCodeField = value;
    }

    @XStreamAlias("DocEntry")
    private long DocEntryField;

    public long getDocEntry() {
        return this.DocEntryField;
    }

    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        this.DocEntryField = value;
    }

}

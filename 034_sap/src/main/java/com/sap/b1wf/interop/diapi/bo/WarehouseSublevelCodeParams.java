/*
 * Holds the AbsEntry, WarehouseSublevel and Code fields of WarehouseSublevelCode without its
 * description, as a "WarehouseSublevelCodeParams" element. Each setter registers its alias name
 * before storing. The longs start at 0 and Code starts at null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WarehouseSublevelCodeParams")
public class WarehouseSublevelCodeParams extends DIData {

    @XStreamAlias("AbsEntry")
    private long AbsEntryField;
    @XStreamAlias("WarehouseSublevel")
    private long WarehouseSublevelField;
    @XStreamAlias("Code")
    private String CodeField;

    public long getAbsEntry() {
        return AbsEntryField;
    }

    /**
     * Any long is stored, so 0 or a negative entry passes through without a check.
     */
    public void setAbsEntry(long value) {
        registerChangedField("AbsEntry");
        AbsEntryField = value;
    }

    public long getWarehouseSublevel() {
        return WarehouseSublevelField;
    }

    public void setWarehouseSublevel(long value) {
        registerChangedField("WarehouseSublevel");
        WarehouseSublevelField = value;
    }

    public String getCode() {
        return CodeField;
    }

    public void setCode(String value) {
        registerChangedField("Code");
        CodeField = value;
    }
}

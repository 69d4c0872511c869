/*
 * Describes one warehouse sublevel code with its level number, code text, description and AbsEntry
 * key, serialized as "WarehouseSublevelCode". Setters report their alias to registerChangedField
 * and then assign the value. The two long fields read 0 until set, and the strings read null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WarehouseSublevelCode")
public class WarehouseSublevelCode extends DIData {

    @XStreamAlias("WarehouseSublevel")
    private long WarehouseSublevelField;
    @XStreamAlias("Code")
    private String CodeField;
    @XStreamAlias("Description")
    private String DescriptionField;
    /**
     * WarehouseSublevelCodeParams uses the same aliases for AbsEntry, WarehouseSublevel and Code,
     * but Description appears only in this class.
     */
    @XStreamAlias("AbsEntry")
    private long AbsEntryField;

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

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }

    public long getAbsEntry() {
        return AbsEntryField;
    }

    /**
     * Any long is stored without a check, including 0 or a negative number.
     */
    public void setAbsEntry(long value) {
        registerChangedField("AbsEntry");
        AbsEntryField = value;
    }


}

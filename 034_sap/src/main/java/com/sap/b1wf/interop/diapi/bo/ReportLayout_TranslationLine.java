/*
 * Holds one translation row of a report layout as serializable data: a document entry and line
 * number, a document name, a language code, and create and update stamps. Every setter first
 * reports the field's XML alias through registerChangedField and then assigns, so both steps
 * always name the same element. Getters never register anything.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportLayout_TranslationLine")
public class ReportLayout_TranslationLine extends DIData {
    @XStreamAlias("DocEntry")
    private String DocEntryField;

    public String getDocEntry() {
        return this.DocEntryField;
    }

    public void setDocEntry(String value) {
        // The string passed here matches the field's XStreamAlias; renaming one without the other
        // breaks that pairing.
        registerChangedField("DocEntry");
        this.DocEntryField = value;
    }

    @XStreamAlias("LineNumber")
    private long LineNumberField;

    public long getLineNumber() {
        return this.LineNumberField;
    }

    public void setLineNumber(long value) {
        registerChangedField("LineNumber");
        this.LineNumberField = value;
    }

    @XStreamAlias("DocName")
    private String DocNameField;

    public String getDocName() {
        return this.DocNameField;
    }

    public void setDocName(String value) {
        registerChangedField("DocName");
        this.DocNameField = value;
    }

    @XStreamAlias("LanguageCode")
    private long LanguageCodeField;

    public long getLanguageCode() {
        return this.LanguageCodeField;
    }

    public void setLanguageCode(long value) {
        registerChangedField("LanguageCode");
        this.LanguageCodeField = value;
    }

    @XStreamAlias("CreateDate")
    private String CreateDateField;

    public String getCreateDate() {
        return this.CreateDateField;
    }

    public void setCreateDate(String value) {
        registerChangedField("CreateDate");
        this.CreateDateField = value;
    }

    @XStreamAlias("UpdateDate")
    private String UpdateDateField;

    public String getUpdateDate() {
        return this.UpdateDateField;
    }

    public void setUpdateDate(String value) {
        registerChangedField("UpdateDate");
        this.UpdateDateField = value;
    }

    @XStreamAlias("CreateTime")
    private long CreateTimeField;

    public long getCreateTime() {
        return this.CreateTimeField;
    }

    public void setCreateTime(long value) {
        registerChangedField("CreateTime");
        this.CreateTimeField = value;
    }

    @XStreamAlias("UpdateTime")
    private long UpdateTimeField;

    public long getUpdateTime() {
        return this.UpdateTimeField;
    }

    public void setUpdateTime(long value) {
        registerChangedField("UpdateTime");
        this.UpdateTimeField = value;
    }

}

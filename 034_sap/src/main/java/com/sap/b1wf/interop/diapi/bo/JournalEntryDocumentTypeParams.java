/*
 * Mirrors JournalEntryDocumentType field for field, with the same three string fields and element
 * names, but is written under its own root alias, so the two classes produce different root
 * elements over the same content. Setters register the element name through registerChangedField
 * before assigning; getters only read.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("JournalEntryDocumentTypeParams")
public class JournalEntryDocumentTypeParams extends DIData {

    @XStreamAlias("JournalEntryType")
    private String JournalEntryTypeField;
    @XStreamAlias("DocTypeDescription")
    private String DocTypeDescriptionField;
    @XStreamAlias("ShortName")
    private String ShortNameField;

    public String getJournalEntryType() {
        return JournalEntryTypeField;
    }

    public void setJournalEntryType(String value) {
        registerChangedField("JournalEntryType");
        this.JournalEntryTypeField = value;
    }

    public String getDocTypeDescription() {
        return DocTypeDescriptionField;
    }

    public void setDocTypeDescription(String value) {
        registerChangedField("DocTypeDescription");
        this.DocTypeDescriptionField = value;
    }

    public String getShortName() {
        return ShortNameField;
    }

    public void setShortName(String value) {
        registerChangedField("ShortName");
        this.ShortNameField = value;
    }

}

/*
 * Carries three string values, JournalEntryType, DocTypeDescription and ShortName, as an
 * XStream-mapped bean whose element names come from the aliases. Each setter passes its element
 * name to the inherited registerChangedField before storing the value, so every assignment, null
 * included, goes through the same change path as the other DIData classes.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("JournalEntryDocumentType")
public class JournalEntryDocumentType extends DIData {

    @XStreamAlias("JournalEntryType")
    private String JournalEntryTypeField;
    @XStreamAlias("DocTypeDescription")
    private String DocTypeDescriptionField;
    @XStreamAlias("ShortName")
    private String ShortNameField;

    
    public String getJournalEntryType() {
        return JournalEntryTypeField;
    }

    
    /**
     * Null is stored as given, and XStream then omits the element.
     */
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

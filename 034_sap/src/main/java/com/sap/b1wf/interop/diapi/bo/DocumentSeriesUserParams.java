/*
 * Holds the same document, subtype and series fields as DocumentSeriesParams plus a User number,
 * as an XStream-mapped DIData bean. Every setter registers its element name through
 * registerChangedField before storing the value, and no setter validates or relates one field to
 * another.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentSeriesUserParams")
public class DocumentSeriesUserParams extends DIData {

    @XStreamAlias("Document")
    private String DocumentField;

    @XStreamAlias("DocumentSubType")
    private String DocumentSubTypeField;

    @XStreamAlias("Series")
    private long SeriesField;

    /**
     * User is a plain long defaulting to 0 and is not checked against any user list. setUser(0)
     * and never calling setUser give the same getter result, but only the call registers User.
     */
    @XStreamAlias("User")
    private long UserField;

    public String getDocument() {
        return DocumentField;
    }

    public void setDocument(String value) {
        registerChangedField("Document");
        DocumentField = value;
    }

    public String getDocumentSubType() {
        return DocumentSubTypeField;
    }

    public void setDocumentSubType(String value) {
        registerChangedField("DocumentSubType");
        DocumentSubTypeField = value;
    }

    public long getSeries() {
        return SeriesField;
    }

    public void setSeries(long value) {
        registerChangedField("Series");
        SeriesField = value;
    }

    public long getUser() {
        return UserField;
    }

    public void setUser(long value) {
        registerChangedField("User");
        UserField = value;
    }
}

/*
 * Groups a document identifier, its subtype and a series number as an XStream-mapped DIData bean.
 * Each setter hands its element name to registerChangedField before assigning, and the fields are
 * independent, so the order of setter calls does not affect the stored values.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentSeriesParams")
public class DocumentSeriesParams extends DIData {

    @XStreamAlias("Document")
    private String DocumentField;

    @XStreamAlias("DocumentSubType")
    private String DocumentSubTypeField;

    /**
     * Series defaults to 0 and is stored without range checks, so the getter alone cannot tell an
     * explicit 0 from an unset series.
     */
    @XStreamAlias("Series")
    private long SeriesField;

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
}

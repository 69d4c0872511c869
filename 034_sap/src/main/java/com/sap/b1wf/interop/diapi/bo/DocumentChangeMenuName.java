/*
 * Holds three strings as an XStream-mapped DIData object: a document, its subtype and a changed
 * menu name. Each setter passes the field's alias to registerChangedField before storing the
 * value, so the inherited base sees every set, including null or unchanged values. Getters only
 * read, and nothing is validated.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentChangeMenuName")
public class DocumentChangeMenuName extends DIData 
{
	@XStreamAlias("Document")
    private String DocumentField;
    @XStreamAlias("DocumentSubType")
    private String DocumentSubTypeField;
    @XStreamAlias("ChangedMenuName")
    private String ChangedMenuNameField;

    public String getDocument() 
    {
        return (DocumentField);
    }

    public void setDocument(String document) {
        this.registerChangedField("Document");
        this.DocumentField = document;
    }

    public String getDocumentSubType() {
        return (DocumentSubTypeField);
    }

    public void setDocumentSubType(String documentSubType) {
        this.registerChangedField("DocumentSubType");
        this.DocumentSubTypeField = documentSubType;
    }

    public String getChangedMenuName() {
        return (ChangedMenuNameField);
    }

    public void setChangedMenuName(String changedMenuName) {
        this.registerChangedField("ChangedMenuName");
        this.ChangedMenuNameField = changedMenuName;
    }
}

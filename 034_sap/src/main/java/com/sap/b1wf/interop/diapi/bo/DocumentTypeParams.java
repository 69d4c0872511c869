/*
 * Carries two string parameters, Document and DocumentSubType, as an XStream-mapped bean whose
 * setters pass each field's XML alias to registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentTypeParams")
public class DocumentTypeParams extends DIData {
	
	public DocumentTypeParams(){}

	@XStreamAlias("Document")
	private String DocumentField;

	@XStreamAlias("DocumentSubType")
	private String DocumentSubTypeField;

	public String getDocument() {
		return DocumentField;
	}

	/**
	 * Null and empty strings are stored as given; no check is made on the value.
	 */
	public void setDocument(String value) {
		this.registerChangedField("Document");		
		DocumentField = value;
	}

	public String getDocumentSubType() {
		return DocumentSubTypeField;
	}

	public void setDocumentSubType(String value) {
		this.registerChangedField("DocumentSubType");		
		DocumentSubTypeField = value;
	}

}

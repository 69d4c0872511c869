/*
 * Wraps return document operations with the fixed name "ReturnsService", using the same operation
 * strings and codes as the other document services shown. Each method passes its argument with the
 * name, operation string and code to the inherited invokeDiService, and casts the reply to
 * Document or DocumentParams where one is declared. Beyond SERVICE_CODE the class holds no fields.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ReturnsService extends DIService {

	/**
	 * Per-class number; the calls below identify the service by name.
	 */
	public static int SERVICE_CODE = 16;

	@Command(value = 200)
	public Document getByParams(DocumentParams DocumentParams) {
		// A null reply yields null; a reply of another class throws ClassCastException.
		return (Document)super.invokeDiService("ReturnsService", "GetByParams", 200, DocumentParams);

	}

	@Command(value = 201)
	public DocumentParams add(Document Document) {
		return (DocumentParams)super.invokeDiService("ReturnsService", "Add", 201, Document);

	}

	@Command(value = 202)
	public void update(Document Document) {
		// The whole Document is forwarded, and nothing comes back.
		super.invokeDiService("ReturnsService", "Update", 202, Document);

	}

	@Command(value = 203)
	public void remove(DocumentParams DocumentParams) {
		super.invokeDiService("ReturnsService", "Remove", 203, DocumentParams);

	}

	@Command(value = 204)
	public void close(DocumentParams DocumentParams) {
		super.invokeDiService("ReturnsService", "Close", 204, DocumentParams);

	}

	@Command(value = 205)
	public void cancel(DocumentParams DocumentParams) {
		super.invokeDiService("ReturnsService", "Cancel", 205, DocumentParams);

	}

	@Command(value = 207)
	public void reopen(DocumentParams DocumentParams) {
		super.invokeDiService("ReturnsService", "Reopen", 207, DocumentParams);

	}

	@Command(value = 210)
	public void saveDraftToDocument() {
		// No document argument; only the name, operation string and code 210 are forwarded.
		super.invokeDiService("ReturnsService", "SaveDraftToDocument", 210);

	}

	@Command(value = 211)
	public Document getApprovalTemplates() {
		// No input, yet the reply is cast to Document.
		return (Document)super.invokeDiService("ReturnsService", "GetApprovalTemplates", 211);

	}

	@Command(value = 212)
	public void updateFromXML(Document Document) {
		super.invokeDiService("ReturnsService", "UpdateFromXML", 212, Document);

	}

	@Command(value = 208)
	public Document preview(Document Document) {
		// Preview takes and returns a Document and is coded 208, out of order among 212 to 214.
		return (Document)super.invokeDiService("ReturnsService", "Preview", 208, Document);

	}

	@Command(value = 214)
	public void handleApprovalRequest() {
		super.invokeDiService("ReturnsService", "HandleApprovalRequest", 214);

	}

	@Command(value = 213)
	public Document createCancellationDocument(DocumentParams DocumentParams) {
		return (Document)super.invokeDiService("ReturnsService", "CreateCancellationDocument", 213, DocumentParams);

	}

}

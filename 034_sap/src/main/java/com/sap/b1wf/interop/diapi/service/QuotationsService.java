/*
 * Wraps quotation document operations the same way: each method hands the fixed name
 * "QuotationsService", an operation string and a command code to the inherited invokeDiService,
 * and casts the reply where a type is declared. The operation names and codes match those in
 * PurchaseReturnsService and ReturnsService; only the service-name string and SERVICE_CODE differ.
 * No fields beyond SERVICE_CODE are kept here.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class QuotationsService extends DIService {

	/**
	 * Per-class number; the calls below identify the service by its name string instead.
	 */
	public static int SERVICE_CODE = 23;

	@Command(value = 200)
	public Document getByParams(DocumentParams DocumentParams) {
		// The input and output types differ: a DocumentParams selects the record, and a full
		// Document comes back.
		return (Document)super.invokeDiService("QuotationsService", "GetByParams", 200, DocumentParams);

	}

	@Command(value = 201)
	public DocumentParams add(Document Document) {
		// Add takes a Document and yields the DocumentParams that identifies the stored record.
		return (DocumentParams)super.invokeDiService("QuotationsService", "Add", 201, Document);

	}

	@Command(value = 202)
	public void update(Document Document) {
		super.invokeDiService("QuotationsService", "Update", 202, Document);

	}

	@Command(value = 203)
	public void remove(DocumentParams DocumentParams) {
		super.invokeDiService("QuotationsService", "Remove", 203, DocumentParams);

	}

	@Command(value = 204)
	public void close(DocumentParams DocumentParams) {
		// Close, cancel and reopen all take only the identifying DocumentParams, not a full
		// Document.
		super.invokeDiService("QuotationsService", "Close", 204, DocumentParams);

	}

	@Command(value = 205)
	public void cancel(DocumentParams DocumentParams) {
		super.invokeDiService("QuotationsService", "Cancel", 205, DocumentParams);

	}

	@Command(value = 207)
	public void reopen(DocumentParams DocumentParams) {
		super.invokeDiService("QuotationsService", "Reopen", 207, DocumentParams);

	}

	@Command(value = 210)
	public void saveDraftToDocument() {
		// Nothing is forwarded besides the service name, operation string and code 210.
		super.invokeDiService("QuotationsService", "SaveDraftToDocument", 210);

	}

	@Command(value = 211)
	public Document getApprovalTemplates() {
		return (Document)super.invokeDiService("QuotationsService", "GetApprovalTemplates", 211);

	}

	@Command(value = 212)
	public void updateFromXML(Document Document) {
		super.invokeDiService("QuotationsService", "UpdateFromXML", 212, Document);

	}

	@Command(value = 208)
	public Document preview(Document Document) {
		return (Document)super.invokeDiService("QuotationsService", "Preview", 208, Document);

	}

	@Command(value = 214)
	public void handleApprovalRequest() {
		super.invokeDiService("QuotationsService", "HandleApprovalRequest", 214);

	}

	@Command(value = 213)
	public Document createCancellationDocument(DocumentParams DocumentParams) {
		// Unlike cancel, which returns nothing, this returns a Document built from the given
		// DocumentParams.
		return (Document)super.invokeDiService("QuotationsService", "CreateCancellationDocument", 213, DocumentParams);

	}

}

/*
 * Covers the invoice document operations, the widest set in this group, using Document for full
 * records and DocumentParams as the key-like argument or result. Each method forwards to the
 * inherited invokeDiService with the service name, an operation string and a code identical to its
 * @Command value, and casts any returned object to the declared type. The codes follow the same
 * numbering seen in the neighbouring services, from 200 for fetch through 214 for approval
 * handling.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class InvoicesService extends DIService {
	
	public static int SERVICE_CODE = 13;
	
	@Command(value=200)
	public Document getByParams(DocumentParams params) {
		return (Document) super.invokeDiService("InvoicesService", "GetByParams", 200, params);
	}

	
	@Command(value=201)
	public DocumentParams add(Document document) {
		return (DocumentParams) super.invokeDiService("InvoicesService", "Add", 201, document);
	}

	
	@Command(value=202)
	public void update(Document document) {
		super.invokeDiService("InvoicesService", "Update", 202, document);
	}

	
	@Command(value=203)
	public void remove(DocumentParams params) {
		super.invokeDiService("InvoicesService", "Remove", 203, params);
	}

	
	@Command(value=204)
	public void close(DocumentParams params) {
		super.invokeDiService("InvoicesService", "Close", 204, params);
	}

	
	@Command(value=205)
	public void cancel(DocumentParams params) {
		super.invokeDiService("InvoicesService", "Cancel", 205, params);
	}

	
	@Command(value=207)
	public void reopen(DocumentParams params) {
		super.invokeDiService("InvoicesService", "Reopen", 207, params);
	}

	
	/**
	 * Takes no argument, unlike the add path, so nothing identifies a document from this side.
	 */
	@Command(value=210)
	public void saveDraftToDocument() {
		super.invokeDiService("InvoicesService", "SaveDraftToDocument", 210);
	}

	
	@Command(value=211)
	public Document getApprovalTemplates() {
		return (Document) super.invokeDiService("InvoicesService", "GetApprovalTemplates", 211);
	}

	
	/**
	 * Sends a whole Document as update does, but under the operation string UpdateFromXML and code
	 * 212.
	 */
	@Command(value=212)
	public void updateFromXML(Document document) {
		super.invokeDiService("InvoicesService", "UpdateFromXML", 212, document);
	}

	
	/**
	 * Preview takes and returns a Document, whereas createCancellationDocument below gets its
	 * returned Document from only DocumentParams.
	 */
	@Command(value=208)
	public Document preview(Document document) {
		return (Document) super.invokeDiService("InvoicesService", "Preview", 208, document);
	}

	
	@Command(value=214)
	public void handleApprovalRequest() {
		super.invokeDiService("InvoicesService", "HandleApprovalRequest", 214);
	}

	
	@Command(value=213)
	public Document createCancellationDocument(DocumentParams params) {
		return (Document) super.invokeDiService("InvoicesService", "CreateCancellationDocument", 213, params);
	}

	

}

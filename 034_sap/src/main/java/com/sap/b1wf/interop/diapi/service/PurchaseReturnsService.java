/*
 * Wraps purchase-return document operations as typed Java methods, each passing the fixed name
 * "PurchaseReturnsService", an operation string, a command code and an optional argument to the
 * inherited invokeDiService. Results that have a declared type are cast from what that call
 * returns. The class keeps no state of its own and needs no call order; whatever state exists
 * lives in DIService.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class PurchaseReturnsService extends DIService {

	/**
	 * Class-level number for this service; the wrapper methods pass the name string, not this
	 * value, to invokeDiService.
	 */
	public static int SERVICE_CODE = 21;

	@Command(value = 200)
	public Document getByParams(DocumentParams DocumentParams) {
		// A null result casts to null without error; a non-null result of another type throws
		// ClassCastException here.
		return (Document)super.invokeDiService("PurchaseReturnsService", "GetByParams", 200, DocumentParams);

	}

	@Command(value = 201)
	public DocumentParams add(Document Document) {
		// The returned DocumentParams is the same type that remove, close, cancel and reopen
		// accept, so it can be passed straight back to them.
		return (DocumentParams)super.invokeDiService("PurchaseReturnsService", "Add", 201, Document);

	}

	@Command(value = 202)
	public void update(Document Document) {
		// Void wrappers ignore whatever invokeDiService returns.
		super.invokeDiService("PurchaseReturnsService", "Update", 202, Document);

	}

	@Command(value = 203)
	public void remove(DocumentParams DocumentParams) {
		super.invokeDiService("PurchaseReturnsService", "Remove", 203, DocumentParams);

	}

	@Command(value = 204)
	public void close(DocumentParams DocumentParams) {
		super.invokeDiService("PurchaseReturnsService", "Close", 204, DocumentParams);

	}

	@Command(value = 205)
	public void cancel(DocumentParams DocumentParams) {
		super.invokeDiService("PurchaseReturnsService", "Cancel", 205, DocumentParams);

	}

	@Command(value = 207)
	public void reopen(DocumentParams DocumentParams) {
		super.invokeDiService("PurchaseReturnsService", "Reopen", 207, DocumentParams);

	}

	@Command(value = 210)
	public void saveDraftToDocument() {
		// With no argument to forward, this uses the three-argument form of invokeDiService.
		super.invokeDiService("PurchaseReturnsService", "SaveDraftToDocument", 210);

	}

	@Command(value = 211)
	public Document getApprovalTemplates() {
		return (Document)super.invokeDiService("PurchaseReturnsService", "GetApprovalTemplates", 211);

	}

	@Command(value = 212)
	public void updateFromXML(Document Document) {
		super.invokeDiService("PurchaseReturnsService", "UpdateFromXML", 212, Document);

	}

	/**
	 * Codes are not in ascending order in this class; 208 sits between 212 and 214, so find a code
	 * by its value, not its position.
	 */
	@Command(value = 208)
	public Document preview(Document Document) {
		return (Document)super.invokeDiService("PurchaseReturnsService", "Preview", 208, Document);

	}

	@Command(value = 214)
	public void handleApprovalRequest() {
		super.invokeDiService("PurchaseReturnsService", "HandleApprovalRequest", 214);

	}

	@Command(value = 213)
	public Document createCancellationDocument(DocumentParams DocumentParams) {
		return (Document)super.invokeDiService("PurchaseReturnsService", "CreateCancellationDocument", 213, DocumentParams);

	}

}

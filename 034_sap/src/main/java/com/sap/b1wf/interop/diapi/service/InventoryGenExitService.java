/*
 * Mirrors InventoryGenEntryService operation for operation, with identical command numbers and
 * argument types; only the service name string passed to the inherited invokeDiService differs.
 * Each command number must equal its method's @Command value, and DocumentParams is the key
 * returned by add and taken by the lifecycle operations.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class InventoryGenExitService extends DIService {

	/**
	 * Class-wide code, distinct from the command numbers; none of the calls below pass it.
	 */
	public static int SERVICE_CODE = 60;

	@Command(200)
	public Document getByParams(DocumentParams DocumentParams) {
		return (Document) super.invokeDiService("InventoryGenExitService", "GetByParams", 200, DocumentParams);
	}

	@Command(201)
	public DocumentParams add(Document Document) {
		// The returned DocumentParams is the key that getByParams, remove, close, cancel and
		// reopen accept.
		return (DocumentParams) super.invokeDiService("InventoryGenExitService", "Add", 201, Document);
	}

	@Command(202)
	public void update(Document Document) {
		super.invokeDiService("InventoryGenExitService", "Update", 202, Document);
	}

	@Command(203)
	public void remove(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenExitService", "Remove", 203, DocumentParams);
	}

	@Command(204)
	public void close(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenExitService", "Close", 204, DocumentParams);
	}

	@Command(205)
	public void cancel(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenExitService", "Cancel", 205, DocumentParams);
	}

	@Command(207)
	public void reopen(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenExitService", "Reopen", 207, DocumentParams);
	}

	@Command(210)
	public void saveDraftToDocument() {
		super.invokeDiService("InventoryGenExitService", "SaveDraftToDocument", 210);
	}

	@Command(211)
	public Document getApprovalTemplates() {
		// Called without arguments and cast to Document; a result of another type makes the cast
		// throw ClassCastException.
		return (Document) super.invokeDiService("InventoryGenExitService", "GetApprovalTemplates", 211);
	}

	@Command(212)
	public void updateFromXML(Document Document) {
		super.invokeDiService("InventoryGenExitService", "UpdateFromXML", 212, Document);
	}

	@Command(208)
	public Document preview(Document document) {
		return (Document) super.invokeDiService("InventoryGenExitService", "Preview", 208, document);
	}

	@Command(214)
	public void handleApprovalRequest() {
		super.invokeDiService("InventoryGenExitService", "HandleApprovalRequest", 214);
	}

	@Command(213)
	public Document createCancellationDocument(DocumentParams DocumentParams) {
		// Sends the params key under command 213 and returns the resulting Document.
		return (Document) super.invokeDiService("InventoryGenExitService", "CreateCancellationDocument", 213, DocumentParams);
	}

}

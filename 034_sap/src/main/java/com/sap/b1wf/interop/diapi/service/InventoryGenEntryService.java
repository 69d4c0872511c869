/*
 * Wraps Document operations for this service as typed methods, each forwarding to the inherited
 * invokeDiService with the service name, the operation name and a command number equal to its
 * @Command value. DocumentParams is the key type: add returns it, and the lifecycle operations
 * accept it. The methods appear out of numeric order, so the number, not the position, identifies
 * the operation.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class InventoryGenEntryService extends DIService {

	public static int SERVICE_CODE = 59;

	@Command(200)
	public Document getByParams(DocumentParams DocumentParams) {
		return (Document) super.invokeDiService("InventoryGenEntryService", "GetByParams", 200, DocumentParams);
	}

	@Command(201)
	public DocumentParams add(Document Document) {
		return (DocumentParams) super.invokeDiService("InventoryGenEntryService", "Add", 201, Document);
	}

	@Command(202)
	public void update(Document Document) {
		super.invokeDiService("InventoryGenEntryService", "Update", 202, Document);
	}

	@Command(203)
	public void remove(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenEntryService", "Remove", 203, DocumentParams);
	}

	@Command(204)
	public void close(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenEntryService", "Close", 204, DocumentParams);
	}

	@Command(205)
	public void cancel(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenEntryService", "Cancel", 205, DocumentParams);
	}

	@Command(207)
	public void reopen(DocumentParams DocumentParams) {
		super.invokeDiService("InventoryGenEntryService", "Reopen", 207, DocumentParams);
	}

	@Command(210)
	public void saveDraftToDocument() {
		// SaveDraftToDocument and handleApprovalRequest pass no argument, so only the three
		// identifying values reach invokeDiService.
		super.invokeDiService("InventoryGenEntryService", "SaveDraftToDocument", 210);
	}

	@Command(211)
	public Document getApprovalTemplates() {
		return (Document) super.invokeDiService("InventoryGenEntryService", "GetApprovalTemplates", 211);
	}

	@Command(212)
	public void updateFromXML(Document Document) {
		// Takes the same Document type as update but sends command 212 instead of 202.
		super.invokeDiService("InventoryGenEntryService", "UpdateFromXML", 212, Document);
	}

	@Command(208)
	public Document preview(Document document) {
		// Preview sends the given document and returns a Document cast from the call's result; a
		// null result comes back as null.
		return (Document) super.invokeDiService("InventoryGenEntryService", "Preview", 208, document);
	}

	@Command(214)
	public void handleApprovalRequest() {
		super.invokeDiService("InventoryGenEntryService", "HandleApprovalRequest", 214);
	}

	@Command(213)
	public Document createCancellationDocument(DocumentParams DocumentParams) {
		// Returns a Document produced from the params key and cast from the call result.
		return (Document) super.invokeDiService("InventoryGenEntryService", "CreateCancellationDocument", 213, DocumentParams);
	}

}

/*
 * Exposes draft-document operations as typed methods. Each one calls the inherited invokeDiService
 * with the service name "DraftsService", an operation name and a command number that repeats its
 * own @Command value, plus at most one argument. Results are cast to Document or DocumentParams.
 * The class keeps no state of its own, so ordering between calls comes only from what the backing
 * service accepts.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class DraftsService extends DIService {

	/**
	 * Service-wide code, kept separate from the per-method command numbers 200 to 214 below. It is
	 * static, so it can be read without an instance.
	 */
	public static int SERVICE_CODE = 112;

	/**
	 * Fetches one draft by its key params. A null result passes through the cast unchanged. A
	 * result of any other type would make the cast throw ClassCastException.
	 */
	@Command(200)
	public Document getByParams(DocumentParams params) {
		return (Document) super.invokeDiService("DraftsService", "GetByParams", 200,
				params);
	}

	/**
	 * The returned DocumentParams identifies the added draft. It is the argument type that
	 * getByParams, remove, close, cancel, reopen and createCancellationDocument take.
	 */
	@Command(201)
	public DocumentParams add(Document document) {
		return (DocumentParams) super.invokeDiService("DraftsService", "Add", 201,
				document);
	}

	/**
	 * The command number appears twice, in the annotation and as the third argument. Both must be
	 * changed together, or the tag and the actual call drift apart.
	 */
	@Command(202)
	public void update(Document document) {
		super.invokeDiService("DraftsService", "Update", 202, document);
	}

	@Command(203)
	public void remove(DocumentParams params) {
		super.invokeDiService("DraftsService", "Remove", 203, params);
	}

	@Command(204)
	public void close(DocumentParams params) {
		super.invokeDiService("DraftsService", "Close", 204, params);
	}

	@Command(205)
	public void cancel(DocumentParams params) {
		super.invokeDiService("DraftsService", "Cancel", 205, params);
	}

	@Command(207)
	public void reopen(DocumentParams params) {
		super.invokeDiService("DraftsService", "Reopen", 207, params);
	}

	/**
	 * Sends no Document or DocumentParams, only the names and code 210. Any draft it works on is
	 * not selected by an argument of this method.
	 */
	@Command(210)
	public void saveDraftToDocument() {
		super.invokeDiService("DraftsService", "SaveDraftToDocument", 210);
	}

	@Command(211)
	public Document getApprovalTemplates() {
		return (Document) super.invokeDiService("DraftsService", "GetApprovalTemplates",
				211);
	}

	@Command(212)
	public void updateFromXML(Document document) {
		super.invokeDiService("DraftsService", "UpdateFromXML", 212, document);
	}

	/**
	 * Declared after 212 but keeps code 208. The numbers, not the source order, tie each method to
	 * its operation.
	 */
	@Command(208)
	public Document preview(Document document) {
		return (Document) super.invokeDiService("DraftsService", "Preview", 208,
				document);
	}

	/**
	 * Like saveDraftToDocument, this call passes no argument and returns nothing.
	 */
	@Command(214)
	public void handleApprovalRequest() {
		super.invokeDiService("DraftsService", "HandleApprovalRequest", 214);
	}

	@Command(213)
	public Document createCancellationDocument(DocumentParams params) {
		return (Document) super.invokeDiService("DraftsService",
				"CreateCancellationDocument", 213, params);
	}

}

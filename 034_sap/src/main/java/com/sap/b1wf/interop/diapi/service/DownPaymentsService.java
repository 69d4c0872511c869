/*
 * Forwards every down payment document operation to the inherited invokeDiService under
 * "DownPaymentsService", with an operation name and a code equal to the method's @Command value.
 * add returns a DocumentParams key that getByParams, remove, close, cancel, reopen and
 * createCancellationDocument take. update, updateFromXML and preview take a full Document.
 * saveDraftToDocument, getApprovalTemplates and handleApprovalRequest send no argument. The
 * operation names and codes match those of the delivery notes service, and only the service name
 * string differs.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on down payments master data.
 */
public class DownPaymentsService extends DIService{

	/**
	 * Service code of the DownPaymentsService
	 */
	public static int SERVICE_CODE = 203;
	
	
	/**
	 * This function allows the user to get a down payment documnet according to a document parameters.
	 * @param downPaymentParams the path parameters for a down payment document.
	 * @return Document 
	 */
	@Command(200)
	public Document getByParams(DocumentParams downPaymentParams) {
		// A null result is returned as null, and another type throws ClassCastException.
		return (Document) super.invokeDiService("DownPaymentsService", "GetByParams", 200, downPaymentParams);
	}
	
	/**
	 * This function allows the user to add a down payment document.
	 * @param payment the down payment object.
	 * @return DocumentParams the path parameters for the down payment document.
	 */
	@Command(201)
	public DocumentParams add(Document payment) {
		// The returned key is what remove, close, cancel, reopen and createCancellationDocument
		// expect.
		return (DocumentParams) super.invokeDiService("DownPaymentsService", "Add", 201, payment);
	}
	
	/**
	 * This function allows the user to update a down payment document.
	 * @param payment the down payment object.
	 * @return void
	 */
	@Command(202)
	public void update(Document payment) {
		// Takes the whole Document; any result is discarded.
		super.invokeDiService("DownPaymentsService", "Update", 202, payment);
	}
	
	/**
	 * This function allows the user to delete a down payment document.
	 * @param downPaymentParams the path parameters for the down payment document.
	 * @return void
	 */
	@Command(203)
	public void remove(DocumentParams downPaymentParams) {
		// The operation string is "Remove" under code 203, the same as in the delivery notes
		// service.
		super.invokeDiService("DownPaymentsService", "Remove", 203, downPaymentParams);
	}
	
	/**
	 * This function allows the user to close a down payment document.
	 * @param downPaymentParams the path parameters for the down payment document.
	 * @return void
	 */
	@Command(204)
	public void close(DocumentParams downPaymentParams) {
		// Close needs only the key and uses code 204.
		super.invokeDiService("DownPaymentsService", "Close", 204, downPaymentParams);
	}
	
	/**
	 * This fucntion allows the user to cancel a down payment document.
	 * @param downPaymentParams the path parameters for a down payment document.
	 * @return void
	 */
	@Command(205)
	public void cancel(DocumentParams downPaymentParams) {
		// Cancel uses code 205, which is distinct from createCancellationDocument's 213.
		super.invokeDiService("DownPaymentsService", "Cancel", 205, downPaymentParams);
	}
	
	/**
	 * This function allows the user to open a down payment document that has been previously closed.
	 * @param downPaymentParams the path parameters for a closed down payment document.
	 * @return void
	 */
	@Command(207)
	public void reopen(DocumentParams downPaymentParams) {
		// There is no list method here, so code 206 is unused and reopen takes 207.
		super.invokeDiService("DownPaymentsService", "Reopen", 207, downPaymentParams);
	}
	
	/**
	 * Invokes the SaveDraftToDocument operation of the service.
	 */
	@Command(210)
	public void saveDraftToDocument() {
		// No document or key is passed; the three-argument overload is used, and nothing is
		// returned.
		super.invokeDiService("DownPaymentsService", "SaveDraftToDocument", 210);
	}

	/**
	 * Invokes the GetApprovalTemplates operation of the service.
	 * @return Document the returned document.
	 */
	@Command(211)
	public Document getApprovalTemplates() {
		// The Document comes from the call alone, with no input, and is cast like the one in
		// getByParams.
		return (Document) super.invokeDiService("DownPaymentsService", "GetApprovalTemplates", 211);
	}

	/**
	 * Invokes the UpdateFromXML operation of the service.
	 * @param document the down payment document.
	 */
	@Command(212)
	public void updateFromXML(Document document) {
		// Takes the same Document type as update but sends a separate operation under code 212.
		super.invokeDiService("DownPaymentsService", "UpdateFromXML", 212, document);
	}
	
	/**
	 * Invokes the Preview operation of the service.
	 * @param document the down payment document.
	 * @return Document the previewed document.
	 */
	@Command(208)
	public Document preview(Document document) {
		// Unlike update, the call's result is cast to Document and returned to the caller.
		return (Document) super.invokeDiService("DownPaymentsService", "Preview", 208, document);
	}
	
	/**
	 * Invokes the HandleApprovalRequest operation of the service.
	 */
	@Command(214)
	public void handleApprovalRequest() {
		// Like saveDraftToDocument, this sends no argument and discards any result.
		super.invokeDiService("DownPaymentsService", "HandleApprovalRequest", 214);
	}
	
	/**
	 * This function allwos the user to create a cancellation document for a down payment document.
	 * @param downPaymentParams the down payment document parameters.
	 * @return Document The cancellation document.
	 */
	@Command(213)
	public Document createCancellationDocument(DocumentParams downPaymentParams) {
		// Takes the key of an existing down payment and returns the Document the call produces:
		// the cancellation document, not the original.
		return (Document) super.invokeDiService("DownPaymentsService", "CreateCancellationDocument", 213, downPaymentParams);
	}	
}

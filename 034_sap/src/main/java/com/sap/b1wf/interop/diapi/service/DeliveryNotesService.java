/*
 * Forwards every delivery document operation to the inherited invokeDiService under the service
 * name "DeliveryNotesService", with an operation name and a command code equal to the method's
 * @Command value. add returns a DocumentParams key, and getByParams, remove, close, cancel, reopen
 * and createCancellationDocument all take that key. update, updateFromXML and preview take a full
 * Document instead. saveDraftToDocument, getApprovalTemplates and handleApprovalRequest pass no
 * argument and use the three-argument form of the call. The class holds no state, and the down
 * payments service uses the same Document and DocumentParams types.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on delivery master data.
 */
public class DeliveryNotesService extends DIService {
	/**
	 * Service code of the DeliveryNotesService
	 */
	public static int SERVICE_CODE = 15;
	

	/**
	 * This function allows the user to get a delivery according to document parameters.
	 * @param deliveryParams the path parameters for the delivery object.
	 * @return Document 
	 */
	@Command(200)
	public Document getByParams(DocumentParams deliveryParams) {
		// The result is cast to Document; a null result comes back as null, and any other type
		// throws ClassCastException.
		return (Document) super.invokeDiService("DeliveryNotesService", "GetByParams", 200, deliveryParams);
	}
	
	/**
	 * This function allows the user to add a delivery document.
	 * @param delivery the delivery object.
	 * @return DocumentParams the path parameters for the delivery document.
	 */
	@Command(201)
	public DocumentParams add(Document delivery) {
		// The DocumentParams returned here is the key that remove, close, cancel, reopen and
		// createCancellationDocument expect.
		return (DocumentParams) super.invokeDiService("DeliveryNotesService", "Add", 201, delivery);
	}
	
	/**
	 * This function allows the user to update a delivery document.
	 * @param delivery the delivery object.
	 * @return void
	 */
	@Command(202)
	public void update(Document delivery) {
		// Takes the whole Document rather than its key, so the caller passes in the changed object
		// itself.
		super.invokeDiService("DeliveryNotesService", "Update", 202, delivery);
	}
	
	/**
	 * This function allows user to delete a delivery document.
	 * @param deliveryParams the path parameters for the delevery document.
	 * @return void
	 */
	@Command(203)
	public void remove(DocumentParams deliveryParams) {
		// For code 203 this service uses the operation string "Remove", where other services use
		// names such as "Delete"; the string is passed exactly as written.
		super.invokeDiService("DeliveryNotesService", "Remove", 203, deliveryParams);
	}
	
	/**
	 * This function allows user to close a delivery document.
	 * @param deliveryParams the path parameters for the delivery document.
	 * @return void
	 */
	@Command(204)
	public void close(DocumentParams deliveryParams) {
		// Close uses code 204 and, like remove, needs only the document key.
		super.invokeDiService("DeliveryNotesService", "Close", 204, deliveryParams);
	}
	
	/**
	 * This function allows user to cancel a delivery document.
	 * @param deliveryParams the path parameters for a delivery document.
	 * @return void
	 */
	@Command(205)
	public void cancel(DocumentParams deliveryParams) {
		// Code 205 is Cancel here, the same code the deposits service uses for CancelDeposit.
		super.invokeDiService("DeliveryNotesService", "Cancel", 205, deliveryParams);
	}
	
	/**
	 * This function allows user to open a proviously closed delivery document. 
	 * @param deliveryParams the path parameters for a closed delivery document.
	 * @return void
	 */
	@Command(207)
	public void reopen(DocumentParams deliveryParams) {
		// There is no list method in this class, so code 206 is unused and the codes jump from 205
		// to 207.
		super.invokeDiService("DeliveryNotesService", "Reopen", 207, deliveryParams);
	}
	
	/**
	 * Invokes the SaveDraftToDocument operation of the service.
	 */
	@Command(210)
	public void saveDraftToDocument() {
		// No document or key is passed; the three-argument overload is used, and any result is
		// discarded.
		super.invokeDiService("DeliveryNotesService", "SaveDraftToDocument", 210);
	}

	/**
	 * Invokes the GetApprovalTemplates operation of the service.
	 * @return Document the returned document.
	 */
	@Command(211)
	public Document getApprovalTemplates() {
		// The Document is obtained from the call alone, with no input, and is cast the same way as
		// in getByParams.
		return (Document) super.invokeDiService("DeliveryNotesService", "GetApprovalTemplates", 211);
	}

	/**
	 * Invokes the UpdateFromXML operation of the service.
	 * @param document the delivery document.
	 */
	@Command(212)
	public void updateFromXML(Document document) {
		// Takes the same Document type as update but invokes a separate operation under code 212.
		super.invokeDiService("DeliveryNotesService", "UpdateFromXML", 212, document);
	}
	
	/**
	 * Invokes the Preview operation of the service.
	 * @param document the delivery document.
	 * @return Document the previewed document.
	 */
	@Command(208)
	public Document preview(Document document) {
		// Unlike update, this call's result is cast to Document and handed back to the caller.
		return (Document) super.invokeDiService("DeliveryNotesService", "Preview", 208, document);
	}
	
	/**
	 * Invokes the HandleApprovalRequest operation of the service.
	 */
	@Command(214)
	public void handleApprovalRequest() {
		// Like saveDraftToDocument, this passes no argument and discards any result.
		super.invokeDiService("DeliveryNotesService", "HandleApprovalRequest", 214);
	}
	
	/**
	 * This function allows user to create a cancellation document for a delivery document.
	 * @param deliveryParams the delivery document parameters
	 * @return Document the cancelaation Document
	 */
	@Command(213)
	public Document createCancellationDocument(DocumentParams deliveryParams) {
		// Takes the key of an existing delivery and returns the cancellation document the call
		// produces, not the original.
		return (Document) super.invokeDiService("DeliveryNotesService", "CreateCancellationDocument", 213, deliveryParams);
	}
}

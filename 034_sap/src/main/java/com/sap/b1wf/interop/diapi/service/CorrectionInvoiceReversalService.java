/*
 * Exposes the correction invoice reversal operations as typed Java methods, each forwarding to the
 * inherited invokeDiService with the fixed service name, an operation name and a numeric command
 * code. Inputs are Document or DocumentParams objects, and any reply is cast back to the type the
 * method declares. The class keeps no instance fields, so all state handling happens in DIService
 * or beyond it.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CorrectionInvoiceReversalService extends DIService
{

	/**
	 * Numeric code tied to this service class; each sibling service class declares its own
	 * different value.
	 */
	public static int SERVICE_CODE = 166;

	@Command(200)
	public Document getByParams(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionInvoiceReversalService", "GetByParams", 200, documentParams);
	}


	/**
	 * Sends the new document and casts the reply to DocumentParams. That is the key type that
	 * getByParams, remove, close, cancel, reopen and createCancellationDocument take as input.
	 */
	@Command(201)
	public DocumentParams add(Document document)
	{
		return (DocumentParams) super.invokeDiService("CorrectionInvoiceReversalService", "Add", 201, document);
	}


	@Command(202)
	public void update(Document document)
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "Update", 202, document);
	}


	@Command(203)
	public void remove(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "Remove", 203, documentParams);
	}


	@Command(204)
	public void close(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "Close", 204, documentParams);
	}


	@Command(205)
	public void cancel(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "Cancel", 205, documentParams);
	}


	@Command(207)
	public void reopen(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "Reopen", 207, documentParams);
	}


	/**
	 * Uses the two-argument form of invokeDiService, so only the operation name and code 210 are
	 * passed, with no document or key.
	 */
	@Command(210)
	public void saveDraftToDocument()
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "SaveDraftToDocument", 210);
	}


	@Command(211)
	public Document getApprovalTemplates()
	{
		return (Document) super.invokeDiService("CorrectionInvoiceReversalService", "GetApprovalTemplates", 211);
	}


	@Command(212)
	public void updateFromXML(Document document)
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "UpdateFromXML", 212, document);
	}


	/**
	 * Code 208 is numerically between reopen (207) and saveDraftToDocument (210), yet it is
	 * declared later; method order in the class has no bearing on the codes.
	 */
	@Command(208)
	public Document preview(Document document)
	{
		return (Document) super.invokeDiService("CorrectionInvoiceReversalService", "Preview", 208, document);
	}


	@Command(214)
	public void handleApprovalRequest()
	{
		super.invokeDiService("CorrectionInvoiceReversalService", "HandleApprovalRequest", 214);
	}


	/**
	 * Takes the key of an existing document and returns the Document cast from the reply, unlike
	 * cancel, which returns nothing.
	 */
	@Command(213)
	public Document createCancellationDocument(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionInvoiceReversalService", "CreateCancellationDocument", 213, documentParams);
	}

}

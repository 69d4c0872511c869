/*
 * Maps the correction purchase invoice reversal operations onto typed methods that all delegate to
 * the inherited invokeDiService. Each call passes the service name, the operation name, the
 * command code and, where there is one, a Document or DocumentParams argument. Reads return the
 * reply cast to Document or DocumentParams, and the write methods return nothing.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CorrectionPurchaseInvoiceReversalService extends DIService
{

	/**
	 * Numeric code of this service class; each sibling class sets a different one.
	 */
	public static int SERVICE_CODE = 164;

	/**
	 * The 200 in the annotation equals the 200 passed on, which keeps the annotated code and the
	 * code actually sent in step. A reply that is not a Document throws ClassCastException at the
	 * cast.
	 */
	@Command(200)
	public Document getByParams(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "GetByParams", 200, documentParams);
	}


	/**
	 * Returns the reply as DocumentParams, which can then be handed to getByParams, close, cancel,
	 * reopen or remove for the same document.
	 */
	@Command(201)
	public DocumentParams add(Document document)
	{
		return (DocumentParams) super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Add", 201, document);
	}


	@Command(202)
	public void update(Document document)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Update", 202, document);
	}


	@Command(203)
	public void remove(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Remove", 203, documentParams);
	}


	@Command(204)
	public void close(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Close", 204, documentParams);
	}


	@Command(205)
	public void cancel(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Cancel", 205, documentParams);
	}


	@Command(207)
	public void reopen(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Reopen", 207, documentParams);
	}


	/**
	 * No argument accompanies code 210, so this uses the shorter invokeDiService overload.
	 */
	@Command(210)
	public void saveDraftToDocument()
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "SaveDraftToDocument", 210);
	}


	/**
	 * Also takes no argument, yet it casts the reply to Document, so the approval templates come
	 * back in Document form.
	 */
	@Command(211)
	public Document getApprovalTemplates()
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "GetApprovalTemplates", 211);
	}


	@Command(212)
	public void updateFromXML(Document document)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "UpdateFromXML", 212, document);
	}


	@Command(208)
	public Document preview(Document document)
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "Preview", 208, document);
	}


	@Command(214)
	public void handleApprovalRequest()
	{
		super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "HandleApprovalRequest", 214);
	}


	/**
	 * Code 213 is declared after 214; codes are tied to methods by the annotation, not by their
	 * position in the class.
	 */
	@Command(213)
	public Document createCancellationDocument(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceReversalService", "CreateCancellationDocument", 213, documentParams);
	}

}

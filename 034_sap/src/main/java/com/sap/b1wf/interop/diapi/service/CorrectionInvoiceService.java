/*
 * Wraps the correction invoice operations so that each Java method becomes one invokeDiService
 * call with the service name, an operation name and a command code. Keys travel as DocumentParams
 * and full documents as Document. Replies are cast to the declared return type, and void methods
 * discard whatever the call returns.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CorrectionInvoiceService extends DIService
{

	/**
	 * Code identifying this service class, distinct from the values in the sibling classes.
	 */
	public static int SERVICE_CODE = 165;

	/**
	 * The reply is cast to Document, so a reply of another type throws ClassCastException here and
	 * not later at the caller.
	 */
	@Command(200)
	public Document getByParams(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionInvoiceService", "GetByParams", 200, documentParams);
	}


	/**
	 * The DocumentParams returned here is the key that the lookup, state-change and
	 * cancellation-document methods of this class accept.
	 */
	@Command(201)
	public DocumentParams add(Document document)
	{
		return (DocumentParams) super.invokeDiService("CorrectionInvoiceService", "Add", 201, document);
	}


	@Command(202)
	public void update(Document document)
	{
		super.invokeDiService("CorrectionInvoiceService", "Update", 202, document);
	}


	@Command(203)
	public void remove(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceService", "Remove", 203, documentParams);
	}


	@Command(204)
	public void close(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceService", "Close", 204, documentParams);
	}


	/**
	 * Code 205 goes with the Cancel operation and returns nothing; createCancellationDocument
	 * (213) is the call that yields a Document.
	 */
	@Command(205)
	public void cancel(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceService", "Cancel", 205, documentParams);
	}


	@Command(207)
	public void reopen(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionInvoiceService", "Reopen", 207, documentParams);
	}


	@Command(210)
	public void saveDraftToDocument()
	{
		super.invokeDiService("CorrectionInvoiceService", "SaveDraftToDocument", 210);
	}


	@Command(211)
	public Document getApprovalTemplates()
	{
		return (Document) super.invokeDiService("CorrectionInvoiceService", "GetApprovalTemplates", 211);
	}


	@Command(212)
	public void updateFromXML(Document document)
	{
		super.invokeDiService("CorrectionInvoiceService", "UpdateFromXML", 212, document);
	}


	@Command(208)
	public Document preview(Document document)
	{
		return (Document) super.invokeDiService("CorrectionInvoiceService", "Preview", 208, document);
	}


	@Command(214)
	public void handleApprovalRequest()
	{
		super.invokeDiService("CorrectionInvoiceService", "HandleApprovalRequest", 214);
	}


	@Command(213)
	public Document createCancellationDocument(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionInvoiceService", "CreateCancellationDocument", 213, documentParams);
	}

}

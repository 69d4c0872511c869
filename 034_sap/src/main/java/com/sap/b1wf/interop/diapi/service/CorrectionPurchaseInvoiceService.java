/*
 * Provides the correction purchase invoice operations as one method per command, each a single
 * invokeDiService call with the service name, an operation name and a fixed code. Document objects
 * carry full content in and out, and DocumentParams objects carry the keys. The add reply feeds
 * the key-taking methods, and the other results are cast straight to their declared types.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CorrectionPurchaseInvoiceService extends DIService
{

	/**
	 * Code for this service class; it differs from the codes in the neighbouring service classes.
	 */
	public static int SERVICE_CODE = 163;

	/**
	 * Changing the annotation value without the literal below, or the other way round, would leave
	 * the two codes out of step.
	 */
	@Command(200)
	public Document getByParams(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceService", "GetByParams", 200, documentParams);
	}


	/**
	 * The DocumentParams cast from the reply is the key form accepted by getByParams, remove,
	 * close, cancel, reopen and createCancellationDocument.
	 */
	@Command(201)
	public DocumentParams add(Document document)
	{
		return (DocumentParams) super.invokeDiService("CorrectionPurchaseInvoiceService", "Add", 201, document);
	}


	@Command(202)
	public void update(Document document)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "Update", 202, document);
	}


	@Command(203)
	public void remove(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "Remove", 203, documentParams);
	}


	@Command(204)
	public void close(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "Close", 204, documentParams);
	}


	@Command(205)
	public void cancel(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "Cancel", 205, documentParams);
	}


	@Command(207)
	public void reopen(DocumentParams documentParams)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "Reopen", 207, documentParams);
	}


	@Command(210)
	public void saveDraftToDocument()
	{
		// Only the name and code 210 are sent; there is no document argument.
		super.invokeDiService("CorrectionPurchaseInvoiceService", "SaveDraftToDocument", 210);
	}


	@Command(211)
	public Document getApprovalTemplates()
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceService", "GetApprovalTemplates", 211);
	}


	@Command(212)
	public void updateFromXML(Document document)
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "UpdateFromXML", 212, document);
	}


	/**
	 * Sends a Document under code 208 and returns the reply, also cast to Document, so the
	 * caller's input object is not the returned one unless the service hands the same object back.
	 */
	@Command(208)
	public Document preview(Document document)
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceService", "Preview", 208, document);
	}


	@Command(214)
	public void handleApprovalRequest()
	{
		super.invokeDiService("CorrectionPurchaseInvoiceService", "HandleApprovalRequest", 214);
	}


	/**
	 * Returns a Document for the given key, whereas cancel under code 205 returns nothing.
	 */
	@Command(213)
	public Document createCancellationDocument(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CorrectionPurchaseInvoiceService", "CreateCancellationDocument", 213, documentParams);
	}

}

/*
 * Presents the credit note operations as typed methods, each making one invokeDiService call with
 * the service name, an operation name and the code from its annotation. Full documents go through
 * as Document and keys as DocumentParams, and the key returned by add is what the state-change
 * methods expect. Replies are cast to the declared type, and void methods ignore the result.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CreditNotesService extends DIService
{

	/**
	 * Numeric code of the credit notes service class.
	 */
	public static int SERVICE_CODE = 14;

	/**
	 * The annotation value and the literal 200 must match, so a change to one needs the same
	 * change to the other.
	 */
	@Command(200)
	public Document getByParams(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CreditNotesService", "GetByParams", 200, documentParams);
	}


	/**
	 * Casts the reply to DocumentParams; that key is then accepted by getByParams, remove, close,
	 * cancel, reopen and createCancellationDocument.
	 */
	@Command(201)
	public DocumentParams add(Document document)
	{
		return (DocumentParams) super.invokeDiService("CreditNotesService", "Add", 201, document);
	}


	@Command(202)
	public void update(Document document)
	{
		super.invokeDiService("CreditNotesService", "Update", 202, document);
	}


	@Command(203)
	public void remove(DocumentParams documentParams)
	{
		super.invokeDiService("CreditNotesService", "Remove", 203, documentParams);
	}


	@Command(204)
	public void close(DocumentParams documentParams)
	{
		super.invokeDiService("CreditNotesService", "Close", 204, documentParams);
	}


	@Command(205)
	public void cancel(DocumentParams documentParams)
	{
		super.invokeDiService("CreditNotesService", "Cancel", 205, documentParams);
	}


	@Command(207)
	public void reopen(DocumentParams documentParams)
	{
		super.invokeDiService("CreditNotesService", "Reopen", 207, documentParams);
	}


	@Command(210)
	public void saveDraftToDocument()
	{
		super.invokeDiService("CreditNotesService", "SaveDraftToDocument", 210);
	}


	@Command(211)
	public Document getApprovalTemplates()
	{
		return (Document) super.invokeDiService("CreditNotesService", "GetApprovalTemplates", 211);
	}


	@Command(212)
	public void updateFromXML(Document document)
	{
		super.invokeDiService("CreditNotesService", "UpdateFromXML", 212, document);
	}


	/**
	 * Sends a Document under code 208 and returns the reply cast to Document, without changing any
	 * state in this class.
	 */
	@Command(208)
	public Document preview(Document document)
	{
		return (Document) super.invokeDiService("CreditNotesService", "Preview", 208, document);
	}


	@Command(214)
	public void handleApprovalRequest()
	{
		super.invokeDiService("CreditNotesService", "HandleApprovalRequest", 214);
	}


	/**
	 * Code 213 produces a Document from a key, while cancel (205) sends the same kind of key and
	 * returns nothing.
	 */
	@Command(213)
	public Document createCancellationDocument(DocumentParams documentParams)
	{
		return (Document) super.invokeDiService("CreditNotesService", "CreateCancellationDocument", 213, documentParams);
	}

}

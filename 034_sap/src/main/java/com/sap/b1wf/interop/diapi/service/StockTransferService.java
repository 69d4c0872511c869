/*
 * Mirrors StockTransferDraftService method for method, but passes "StockTransferService" as the
 * service name to invokeDiService. Get and add return a StockTransfer and a StockTransferParams
 * respectively. Cancel, remove and close act on a StockTransferParams key. Approval templates,
 * draft-to-document saving and approval handling send only their command numbers. No state is kept
 * between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.StockTransfer;
import com.sap.b1wf.interop.diapi.bo.StockTransferParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Managing inventory transfers
 */
public class StockTransferService extends DIService {

	/**
	 * Static service code, shared by all instances and distinct from the draft service's code.
	 */
	public static int SERVICE_CODE = 67;

	/**
	 * This command returns a StockTransfer by its document key
	 */
	@Command(200)
	public StockTransfer getByParams(final StockTransferParams stockTransferParams) {
		// The document key in StockTransferParams selects the transfer, and the reply is cast to
		// StockTransfer.
		return (StockTransfer) super.invokeDiService("StockTransferService", "GetByParams", 200,
				stockTransferParams);
	}
	
	/**
	 * This command allows adding a StockTransfer
	 */
	@Command(201)
	public StockTransferParams add(final StockTransfer stockTransfer) {
		// Add sends the whole StockTransfer and expects a StockTransferParams key back.
		return (StockTransferParams) super.invokeDiService("StockTransferService", "Add", 201,
				stockTransfer);
	}
	
	/**
	 * This command updates a StockTransfer
	 */
	@Command(202)
	public void update(final StockTransfer stockTransfer) {
		super.invokeDiService("StockTransferService", "Update", 202, stockTransfer);
	}
	
	/**
	 * This command cancels a StockTransfer
	 */
	@Command(205)
	public void cancel(final StockTransferParams stockTransferParams) {
		// Cancel uses command 205, kept apart from remove at 203 and close at 204.
		super.invokeDiService("StockTransferService", "Cancel", 205, stockTransferParams);
	}
	
	/**
	 * This command removes a StockTransfer
	 */
	@Command(203)
	public void remove(final StockTransferParams stockTransferParams) {
		super.invokeDiService("StockTransferService", "Remove", 203, stockTransferParams);
	}
	
	/**
	 * This command closes a StockTransfer
	 */
	@Command(204)
	public void close(final StockTransferParams stockTransferParams) {
		super.invokeDiService("StockTransferService", "Close", 204, stockTransferParams);
	}
	
	/**
	 * This command return document approval template
	 */
	@Command(211)
	public StockTransfer getApprovalTemplates() {
		// No argument is sent, and the reply is cast to StockTransfer.
		return (StockTransfer) super.invokeDiService("StockTransferService", "GetApprovalTemplates",
				211);
	}
	
	/**
	 * This command convert a Stock Transfer Draft to a Stock Transfer Document
	 */
	@Command(210)
	public void saveDraftToDocument() {
		// The draft service sends this same operation name and number under its own service name.
		super.invokeDiService("StockTransferService", "SaveDraftToDocument", 210);
	}
	
	/**
	 * This command handles the events that require a document approval (w/o update the approval template)
	 */
	@Command(214)
	public void handleApprovalRequest() {
		// Sent with no argument, and any returned value is dropped.
		super.invokeDiService("StockTransferService", "HandleApprovalRequest", 214);
	}



}

/*
 * Manages stock transfer drafts by forwarding each method to invokeDiService with
 * "StockTransferDraftService", an operation name and its @Command number. It uses the same
 * StockTransfer and StockTransferParams types as StockTransferService and the same command
 * numbers, differing only in the service name passed. Get and add return values. Cancel, remove
 * and close take a key, while getApprovalTemplates, saveDraftToDocument and handleApprovalRequest
 * take no argument at all.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.StockTransfer;
import com.sap.b1wf.interop.diapi.bo.StockTransferParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Managing inventory transfer draft
 */
public class StockTransferDraftService extends DIService {

	/**
	 * Static code for the draft service, distinct from the one in StockTransferService.
	 */
	public static int SERVICE_CODE = 1179;

	/**
	 * This command returns a StockTransfer by its document key
	 */
	@Command(200)
	public StockTransfer getByParams(final StockTransferParams stockTransferParams) {
		// The draft is returned as an ordinary StockTransfer, the same class used for non-draft
		// transfers.
		return (StockTransfer) super.invokeDiService("StockTransferDraftService", "GetByParams", 200,
				stockTransferParams);
	}
	
	/**
	 * This command allows adding a StockTransfer draft
	 */
	@Command(201)
	public StockTransferParams add(final StockTransfer stockTransfer) {
		// Add casts the reply to StockTransferParams, the key type that the get, cancel, remove
		// and close methods accept.
		return (StockTransferParams) super.invokeDiService("StockTransferDraftService", "Add",
				201, stockTransfer);
	}
	
	/**
	 * This command updates a StockTransfer draft
	 */
	@Command(202)
	public void update(final StockTransfer stockTransfer) {
		super.invokeDiService("StockTransferDraftService", "Update", 202, stockTransfer);
	}
	
	/**
	 * This command cancels a StockTransfer draft
	 */
	@Command(205)
	public void cancel(final StockTransferParams stockTransferParams) {
		// Cancel (205), remove (203) and close (204) each have their own number, so they reach
		// separate operations despite taking the same argument.
		super.invokeDiService("StockTransferDraftService", "Cancel", 205, stockTransferParams);
	}
	
	/**
	 * This command removes a StockTransfer draft
	 */
	@Command(203)
	public void remove(final StockTransferParams stockTransferParams) {
		super.invokeDiService("StockTransferDraftService", "Remove", 203, stockTransferParams);
	}
	
	/**
	 * This command closes a StockTransfer draft
	 */
	@Command(204)
	public void close(final StockTransferParams stockTransferParams) {
		super.invokeDiService("StockTransferDraftService", "Close", 204, stockTransferParams);
	}
	
	/**
	 * This command return document approval template
	 */
	@Command(211)
	public StockTransfer getApprovalTemplates() {
		// This call carries no input and casts its reply to StockTransfer rather than to a
		// template type.
		return (StockTransfer) super.invokeDiService("StockTransferDraftService",
				"GetApprovalTemplates", 211);
	}
	
	/**
	 * This command convert a Stock Transfer Draft to a Stock Transfer Document
	 */
	@Command(210)
	public void saveDraftToDocument() {
		// No draft key is passed, so only the two names and command 210 are sent.
		super.invokeDiService("StockTransferDraftService", "SaveDraftToDocument", 210);
	}
	
	/**
	 * This command handles the events that require a document approval (w/o update the approval template)
	 */
	@Command(214)
	public void handleApprovalRequest() {
		// Like command 210, command 214 is sent with no argument and any result is ignored.
		super.invokeDiService("StockTransferDraftService", "HandleApprovalRequest", 214);
	}



}

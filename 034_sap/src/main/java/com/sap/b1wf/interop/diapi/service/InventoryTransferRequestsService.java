/*
 * Wraps the inventory transfer request operations, reusing the StockTransfer and
 * StockTransferParams types for both input and output. Every method hands the inherited
 * invokeDiService the service name string, an operation name string and the same number as its
 * @Command value, then casts any result. The void methods discard whatever comes back.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.StockTransfer;
import com.sap.b1wf.interop.diapi.bo.StockTransferParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class InventoryTransferRequestsService extends DIService {
	
	public static int SERVICE_CODE = 1250000001;
	
	@Command(value=200)
	public StockTransfer getByParams(StockTransferParams params) {
		return (StockTransfer) super.invokeDiService("InventoryTransferRequestsService", "GetByParams", 200, params);
	}

	
	@Command(value=201)
	public StockTransferParams add(StockTransfer stockTransfer) {
		return (StockTransferParams) super.invokeDiService("InventoryTransferRequestsService", "Add", 201, stockTransfer);
	}

	
	@Command(value=202)
	public void update(StockTransfer stockTransfer) {
		super.invokeDiService("InventoryTransferRequestsService", "Update", 202, stockTransfer);
	}

	
	/**
	 * Cancel, remove and close all take only the identifying StockTransferParams rather than a
	 * full StockTransfer; they differ only in operation string and code (205, 203 and 204).
	 */
	@Command(value=205)
	public void cancel(StockTransferParams params) {
		super.invokeDiService("InventoryTransferRequestsService", "Cancel", 205, params);
	}

	
	@Command(value=203)
	public void remove(StockTransferParams params) {
		super.invokeDiService("InventoryTransferRequestsService", "Remove", 203, params);
	}

	
	@Command(value=204)
	public void close(StockTransferParams params) {
		super.invokeDiService("InventoryTransferRequestsService", "Close", 204, params);
	}

	
	@Command(value=211)
	public StockTransfer getApprovalTemplates() {
		return (StockTransfer) super.invokeDiService("InventoryTransferRequestsService", "GetApprovalTemplates", 211);
	}

	
	/**
	 * This method and handleApprovalRequest pass no argument, so the call carries no document
	 * identifier from this side.
	 */
	@Command(value=210)
	public void saveDraftToDocument() {
		super.invokeDiService("InventoryTransferRequestsService", "SaveDraftToDocument", 210);
	}

	
	@Command(value=214)
	public void handleApprovalRequest() {
		super.invokeDiService("InventoryTransferRequestsService", "HandleApprovalRequest", 214);
	}


}

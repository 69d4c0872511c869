/*
 * Wraps inventory counting operations as typed methods that forward to the inherited
 * invokeDiService with the service name, the operation name and a command number that must equal
 * each @Command value. InventoryCountingParams acts as the key: add returns one, while get and
 * close accept it.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.InventoryCounting;
import com.sap.b1wf.interop.diapi.bo.InventoryCountingParams;
import com.sap.b1wf.interop.diapi.bo.InventoryCountingParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class InventoryCountingsService extends DIService {

	public static int SERVICE_CODE = 1470000065;

	@Command(200)
	public InventoryCounting get(InventoryCountingParams InventoryCountingParams) {
		return (InventoryCounting) super.invokeDiService("InventoryCountingsService", "Get", 200, InventoryCountingParams);
	}

	@Command(201)
	public InventoryCountingParams add(InventoryCounting InventoryCounting) {
		return (InventoryCountingParams) super.invokeDiService("InventoryCountingsService", "Add", 201, InventoryCounting);
	}

	@Command(202)
	public void update(InventoryCounting InventoryCounting) {
		super.invokeDiService("InventoryCountingsService", "Update", 202, InventoryCounting);
	}

	@Command(204)
	public void close(InventoryCountingParams InventoryCountingParams) {
		// Close sends command 204 with only the params key, not a full counting object.
		super.invokeDiService("InventoryCountingsService", "Close", 204, InventoryCountingParams);
	}

	@Command(206)
	public InventoryCountingParamsCollection getList() {
		// The list call sends no filter; its result is cast to InventoryCountingParamsCollection.
		return (InventoryCountingParamsCollection) super.invokeDiService("InventoryCountingsService", "GetList", 206);
	}

}

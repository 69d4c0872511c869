/*
 * Exposes four inventory-posting operations, each a one-line forwarder to the inherited
 * invokeDiService. Each call passes the literal service name, an operation name string and a
 * numeric code equal to the method's @Command value. Results come back untyped and are cast here,
 * so a returned object of another type fails with ClassCastException, while null passes through
 * unchanged.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.InventoryPosting;
import com.sap.b1wf.interop.diapi.bo.InventoryPostingParams;
import com.sap.b1wf.interop.diapi.bo.InventoryPostingParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class InventoryPostingsService extends DIService {
	
	public static int SERVICE_CODE = 10000071;
	
	@Command(value=200)
	public InventoryPosting get(InventoryPostingParams params) {
		return (InventoryPosting) super.invokeDiService("InventoryPostingsService", "Get", 200, params);
	}

	
	@Command(value=201)
	public InventoryPostingParams add(InventoryPosting inventoryPosting) {
		return (InventoryPostingParams) super.invokeDiService("InventoryPostingsService", "Add", 201, inventoryPosting);
	}

	
	@Command(value=202)
	public void update(InventoryPosting inventoryPosting) {
		super.invokeDiService("InventoryPostingsService", "Update", 202, inventoryPosting);
	}

	
	@Command(value=206)
	public InventoryPostingParamsCollection getList() {
		// Uses the three-argument invokeDiService form because listing takes no input.
		return (InventoryPostingParamsCollection) super.invokeDiService("InventoryPostingsService", "GetList", 206);
	}

}

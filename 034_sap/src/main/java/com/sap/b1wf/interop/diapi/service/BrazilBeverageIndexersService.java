/*
 * Provides Add, Delete, Get and GetList for "BrazilBeverageIndexersService". Each method forwards
 * the service name, the operation name, a command code and the argument, if there is one, to the
 * inherited invokeDiService, then casts whatever comes back.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BrazilBeverageIndexer;
import com.sap.b1wf.interop.diapi.bo.BrazilBeverageIndexerParams;
import com.sap.b1wf.interop.diapi.bo.BrazilBeverageIndexersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BrazilBeverageIndexersService extends DIService {

	public static int SERVICE_CODE = 540000068;

	@Command(201)
	public BrazilBeverageIndexerParams add(BrazilBeverageIndexer entityObject) {
		// add returns a BrazilBeverageIndexerParams, the same singular params type that delete and
		// get take.
		return (BrazilBeverageIndexerParams) super.invokeDiService("BrazilBeverageIndexersService", "Add", 201, entityObject);
	}

	@Command(203)
	public void delete(BrazilBeverageIndexerParams entityParams) {
		super.invokeDiService("BrazilBeverageIndexersService", "Delete", 203, entityParams);
	}

	@Command(200)
	public BrazilBeverageIndexer get(BrazilBeverageIndexerParams entityParams) {
		return (BrazilBeverageIndexer) super.invokeDiService("BrazilBeverageIndexersService", "Get", 200, entityParams);
	}

	@Command(206)
	public BrazilBeverageIndexersParams getList() {
		// getList returns the plural BrazilBeverageIndexersParams, and the call carries no
		// argument.
		return (BrazilBeverageIndexersParams) super.invokeDiService("BrazilBeverageIndexersService", "GetList", 206);
	}

}

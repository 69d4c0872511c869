/*
 * The string indexer counterpart of the other Brazil indexer wrappers: Add, Delete, Get and
 * GetIndexerTypeList on "BrazilStringIndexersService". Each method is a single invokeDiService
 * call carrying the service name, the operation name, a command code and the argument.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BrazilStringIndexer;
import com.sap.b1wf.interop.diapi.bo.BrazilStringIndexerParams;
import com.sap.b1wf.interop.diapi.bo.BrazilStringIndexersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BrazilStringIndexersService extends DIService {

	public static int SERVICE_CODE = 540000065;

	@Command(201)
	public BrazilStringIndexerParams add(BrazilStringIndexer entityObject) {
		return (BrazilStringIndexerParams) super.invokeDiService("BrazilStringIndexersService", "Add", 201, entityObject);
	}

	@Command(203)
	public void delete(BrazilStringIndexerParams entityParams) {
		// Code 203 is sent with the params object rather than the entity, and nothing is returned.
		super.invokeDiService("BrazilStringIndexersService", "Delete", 203, entityParams);
	}

	@Command(200)
	public BrazilStringIndexer get(BrazilStringIndexerParams entityParams) {
		return (BrazilStringIndexer) super.invokeDiService("BrazilStringIndexersService", "Get", 200, entityParams);
	}

	@Command(210)
	public BrazilStringIndexersParams getIndexerTypeList(BrazilStringIndexerParams entityParams) {
		// Command 210 requests the type list using the singular params, and the reply is cast to
		// BrazilStringIndexersParams.
		return (BrazilStringIndexersParams) super.invokeDiService("BrazilStringIndexersService", "GetIndexerTypeList", 210,
				entityParams);
	}

}

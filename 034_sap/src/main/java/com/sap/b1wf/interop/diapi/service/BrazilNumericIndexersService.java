/*
 * Mirrors the multi indexer wrapper for numeric indexers: Add, Delete and Get on
 * "BrazilNumericIndexersService", plus GetIndexerTypeList under command 210. GetIndexerTypeList
 * takes a singular params object and returns the plural BrazilNumericIndexersParams. Every method
 * is a single call to invokeDiService.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BrazilNumericIndexer;
import com.sap.b1wf.interop.diapi.bo.BrazilNumericIndexerParams;
import com.sap.b1wf.interop.diapi.bo.BrazilNumericIndexersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BrazilNumericIndexersService extends DIService {

	public static int SERVICE_CODE = 540000066;

	@Command(201)
	public BrazilNumericIndexerParams add(BrazilNumericIndexer entityObject) {
		// The returned params type is the one that delete, get and getIndexerTypeList accept, so
		// it can be fed into any of them.
		return (BrazilNumericIndexerParams) super.invokeDiService("BrazilNumericIndexersService", "Add", 201, entityObject);
	}

	@Command(203)
	public void delete(BrazilNumericIndexerParams entityParams) {
		super.invokeDiService("BrazilNumericIndexersService", "Delete", 203, entityParams);
	}

	@Command(200)
	public BrazilNumericIndexer get(BrazilNumericIndexerParams entityParams) {
		return (BrazilNumericIndexer) super.invokeDiService("BrazilNumericIndexersService", "Get", 200, entityParams);
	}

	@Command(210)
	public BrazilNumericIndexersParams getIndexerTypeList(BrazilNumericIndexerParams entityParams) {
		return (BrazilNumericIndexersParams) super.invokeDiService("BrazilNumericIndexersService", "GetIndexerTypeList", 210,
				entityParams);
	}

}

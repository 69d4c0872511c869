/*
 * Provides Add, Delete and Get for "BrazilMultiIndexersService", plus GetIndexerTypeList, all
 * delegated to the inherited invokeDiService. Unlike a plain getList, the indexer type list is
 * requested with command code 210. It takes a BrazilMultiIndexerParams argument and returns the
 * plural BrazilMultiIndexersParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BrazilMultiIndexer;
import com.sap.b1wf.interop.diapi.bo.BrazilMultiIndexerParams;
import com.sap.b1wf.interop.diapi.bo.BrazilMultiIndexersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BrazilMultiIndexersService extends DIService {

	public static int SERVICE_CODE = 1720000001;

	@Command(201)
	public BrazilMultiIndexerParams add(BrazilMultiIndexer entityObject) {
		return (BrazilMultiIndexerParams) super.invokeDiService("BrazilMultiIndexersService", "Add", 201, entityObject);
	}

	@Command(203)
	public void delete(BrazilMultiIndexerParams entityParams) {
		super.invokeDiService("BrazilMultiIndexersService", "Delete", 203, entityParams);
	}

	@Command(200)
	public BrazilMultiIndexer get(BrazilMultiIndexerParams entityParams) {
		return (BrazilMultiIndexer) super.invokeDiService("BrazilMultiIndexersService", "Get", 200, entityParams);
	}

	@Command(210)
	public BrazilMultiIndexersParams getIndexerTypeList(BrazilMultiIndexerParams entityParams) {
		// The singular params object is passed on as the payload, and the reply is cast to the
		// plural params type.
		return (BrazilMultiIndexersParams) super.invokeDiService("BrazilMultiIndexersService", "GetIndexerTypeList", 210,
				entityParams);
	}

}

/*
 * Wraps the full Get, Add, Update, Delete and GetList set of "BinLocationsService". Each method is
 * a single delegation to invokeDiService with the service name, the operation name and command
 * code 200, 201, 202, 203 or 206.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BinLocation;
import com.sap.b1wf.interop.diapi.bo.BinLocationCollectionParams;
import com.sap.b1wf.interop.diapi.bo.BinLocationParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BinLocationsService extends DIService {

	public static int SERVICE_CODE = 10000206;

	@Command(200)
	public BinLocation get(BinLocationParams entityParams) {
		return (BinLocation) super.invokeDiService("BinLocationsService", "Get", 200, entityParams);
	}

	@Command(201)
	public BinLocationParams add(BinLocation entityObject) {
		// add returns a BinLocationParams, which is the same type that get and delete accept, so
		// the result can be passed straight to either of them.
		return (BinLocationParams) super.invokeDiService("BinLocationsService", "Add", 201, entityObject);
	}

	@Command(202)
	public void update(BinLocation entityObject) {
		super.invokeDiService("BinLocationsService", "Update", 202, entityObject);
	}

	@Command(203)
	public void delete(BinLocationParams entityParams) {
		super.invokeDiService("BinLocationsService", "Delete", 203, entityParams);
	}

	@Command(206)
	public BinLocationCollectionParams getList() {
		return (BinLocationCollectionParams) super.invokeDiService("BinLocationsService", "GetList", 206);
	}

}

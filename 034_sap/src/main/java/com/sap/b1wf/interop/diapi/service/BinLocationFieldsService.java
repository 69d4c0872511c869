/*
 * Offers Get, Update and GetList of "BinLocationFieldsService" as typed wrappers over the
 * inherited invokeDiService. Unlike the other bin location services, it has no Add or Delete.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BinLocationField;
import com.sap.b1wf.interop.diapi.bo.BinLocationFieldCollectionParams;
import com.sap.b1wf.interop.diapi.bo.BinLocationFieldParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BinLocationFieldsService extends DIService {

	public static int SERVICE_CODE = 10000203;

	@Command(200)
	public BinLocationField get(BinLocationFieldParams entityParams) {
		return (BinLocationField) super.invokeDiService("BinLocationFieldsService", "Get", 200, entityParams);
	}

	@Command(202)
	public void update(BinLocationField entityObject) {
		super.invokeDiService("BinLocationFieldsService", "Update", 202, entityObject);
	}

	@Command(206)
	public BinLocationFieldCollectionParams getList() {
		// Command 206 is the list code used by every getList in these services, and it is always
		// sent with no payload.
		return (BinLocationFieldCollectionParams) super.invokeDiService("BinLocationFieldsService", "GetList", 206);
	}

}

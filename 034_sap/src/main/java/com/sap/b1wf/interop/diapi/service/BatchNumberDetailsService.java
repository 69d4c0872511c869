/*
 * Exposes the Update and Get operations of "BatchNumberDetailsService" as typed methods. Each one
 * forwards the service name, the operation name and a command code to the inherited
 * invokeDiService.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BatchNumberDetail;
import com.sap.b1wf.interop.diapi.bo.BatchNumberDetailParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BatchNumberDetailsService extends DIService {

	public static int SERVICE_CODE = 10000044;

	@Command(202)
	public void update(BatchNumberDetail entityObject) {
		super.invokeDiService("BatchNumberDetailsService", "Update", 202, entityObject);
	}

	@Command(200)
	public BatchNumberDetail get(BatchNumberDetailParams entityParams) {
		// If invokeDiService returns any other type, this cast throws ClassCastException; a null
		// result is returned as null.
		return (BatchNumberDetail) super.invokeDiService("BatchNumberDetailsService", "Get", 200, entityParams);
	}

}

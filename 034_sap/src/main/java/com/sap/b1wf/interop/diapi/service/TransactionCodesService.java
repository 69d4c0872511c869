/*
 * Wraps transaction-code operations as typed calls. Each call hands the service name, operation
 * name, command number and argument to the inherited invokeDiService and casts its reply. No state
 * is kept between calls, so the methods can be used in any order.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TransactionCode;
import com.sap.b1wf.interop.diapi.bo.TransactionCodeParams;
import com.sap.b1wf.interop.diapi.bo.TransactionCodeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class TransactionCodesService extends DIService {
	public static int SERVICE_CODE = 45;

	@Command(201)
	public TransactionCodeParams add( TransactionCode transactionCode) {
		return (TransactionCodeParams)super.invokeDiService("TransactionCodesService", "Add", 201, transactionCode);
	}

	@Command(202)
	public void update( TransactionCode transactionCode) {
		// Any reply from invokeDiService is discarded here.
		super.invokeDiService("TransactionCodesService", "Update", 202, transactionCode);
	}

	@Command(203)
	public void delete( TransactionCodeParams transactionCodeParams) {
		super.invokeDiService("TransactionCodesService", "Delete", 203, transactionCodeParams);
	}

	@Command(200)
	public TransactionCode get( TransactionCodeParams transactionCodeParams) {
		return (TransactionCode)super.invokeDiService("TransactionCodesService", "Get", 200, transactionCodeParams);
	}

	@Command(206)
	public TransactionCodeParamsCollection getList( ) {
		// Casting a reply that is not a TransactionCodeParamsCollection throws ClassCastException;
		// a null reply passes through as null.
		return (TransactionCodeParamsCollection)super.invokeDiService("TransactionCodesService", "GetList", 206);
	}

}

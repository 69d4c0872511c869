/*
 * Exposes Add and GetByParams on "BillOfExchangeTransactionsService". add sends a transaction and
 * gets back its params object, and getByParams sends such a params object to read a transaction
 * back.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BillOfExchangeTransaction;
import com.sap.b1wf.interop.diapi.bo.BillOfExchangeTransactionParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BillOfExchangeTransactionsService extends DIService {

	public static int SERVICE_CODE = 182;

	@Command(201)
	public BillOfExchangeTransactionParams add(BillOfExchangeTransaction entityObject) {
		// The literal 201 repeats the @Command value above, so the annotation and the code sent
		// stay equal only if both are edited together.
		return (BillOfExchangeTransactionParams) super.invokeDiService("BillOfExchangeTransactionsService", "Add", 201,
				entityObject);
	}

	@Command(200)
	public BillOfExchangeTransaction getByParams(BillOfExchangeTransactionParams entityParams) {
		return (BillOfExchangeTransaction) super.invokeDiService("BillOfExchangeTransactionsService", "GetByParams", 200,
				entityParams);
	}

}

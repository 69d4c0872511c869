/*
 * Wraps Add, Remove, GetByParams and Update of "BudgetsService" as typed calls to the inherited
 * invokeDiService. There is no list operation.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Budget;
import com.sap.b1wf.interop.diapi.bo.BudgetParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BudgetsService extends DIService {

	public static int SERVICE_CODE = 77;

	@Command(201)
	public BudgetParams add(Budget entityObject) {
		return (BudgetParams) super.invokeDiService("BudgetsService", "Add", 201, entityObject);
	}

	@Command(203)
	public void remove(BudgetParams entityParams) {
		// The operation is named Remove, but it is sent with code 203, the same code the other
		// services use for Delete.
		super.invokeDiService("BudgetsService", "Remove", 203, entityParams);
	}

	@Command(200)
	public Budget getByParams(BudgetParams entityParams) {
		// GetByParams is sent with 200, the code that the other services send for Get.
		return (Budget) super.invokeDiService("BudgetsService", "GetByParams", 200, entityParams);
	}

	@Command(202)
	public void update(Budget entityObject) {
		super.invokeDiService("BudgetsService", "Update", 202, entityObject);
	}

}

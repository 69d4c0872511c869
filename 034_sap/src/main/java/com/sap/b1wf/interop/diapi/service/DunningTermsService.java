/*
 * Wraps dunning-term maintenance (add, update, delete, single fetch and list) as calls to
 * invokeDiService on "DunningTermsService". Each call passes its command number both in @Command
 * and as the third argument, so the two must stay equal. Non-void results are cast to the expected
 * bo type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DunningTerm;
import com.sap.b1wf.interop.diapi.bo.DunningTermParams;
import com.sap.b1wf.interop.diapi.bo.DunningTermsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class DunningTermsService extends DIService {

	public static int SERVICE_CODE = 196;

	/**
	 * Returns the DunningTermParams key of the new term. That key is what deleteDunningTerm and
	 * getDunningTerm accept.
	 */
	@Command(201)
	public DunningTermParams addDunningTerm(DunningTerm dunningTerm) {
		return (DunningTermParams) super.invokeDiService("DunningTermsService",
				"AddDunningTerm", 201, dunningTerm);
	}

	@Command(202)
	public void updateDunningTerm(DunningTerm dunningTerm) {
		super.invokeDiService("DunningTermsService", "UpdateDunningTerm", 202, dunningTerm);
	}

	@Command(203)
	public void deleteDunningTerm(DunningTermParams params) {
		super.invokeDiService("DunningTermsService", "DeleteDunningTerm", 203, params);
	}

	/**
	 * A null result passes through the cast. A result of another type throws ClassCastException
	 * here.
	 */
	@Command(200)
	public DunningTerm getDunningTerm(DunningTermParams params) {
		return (DunningTerm) super.invokeDiService("DunningTermsService",
				"GetDunningTerm", 200, params);
	}

	/**
	 * Takes no argument. Its result is the plural DunningTermsParams, a different type from the
	 * single-key DunningTermParams.
	 */
	@Command(206)
	public DunningTermsParams getDunningTermList() {
		return (DunningTermsParams) super.invokeDiService(
				"DunningTermsService", "GetDunningTermList", 206);
	}

}

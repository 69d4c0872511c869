/*
 * Offers read-only access to credit lines through two invokeDiService calls: one fetches a single
 * CreditLine by key, the other lists the valid ones.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CreditLine;
import com.sap.b1wf.interop.diapi.bo.CreditLineParams;
import com.sap.b1wf.interop.diapi.bo.CreditLinesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CreditLinesService extends DIService
{

	/**
	 * Code identifying the credit lines service class.
	 */
	public static int SERVICE_CODE = 72;

	@Command(200)
	public CreditLine getCreditLine(CreditLineParams params)
	{
		return (CreditLine) super.invokeDiService("CreditLinesService", "GetCreditLine", 200, params);
	}


	/**
	 * Code 206 takes no argument, and the reply is cast to CreditLinesParams.
	 */
	@Command(206)
	public CreditLinesParams getValidCreditLineList()
	{
		return (CreditLinesParams) super.invokeDiService("CreditLinesService", "GetValidCreditLineList", 206);
	}

}

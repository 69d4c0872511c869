/*
 * Wraps financial-year maintenance as typed methods that forward to the inherited invokeDiService
 * with the service name, an operation name and the command number that repeats each method's
 * @Command value. The FinancialYearParams returned by addFinancialYear is the key type taken by
 * getFinancialYear and deleteFinancialYear.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.FinancialYear;
import com.sap.b1wf.interop.diapi.bo.FinancialYearParams;
import com.sap.b1wf.interop.diapi.bo.FinancialYearsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class FinancialYearsService extends DIService {

	public static int SERVICE_CODE = 10000073;

	@Command(201)
	public FinancialYearParams addFinancialYear(FinancialYear FinancialYear) {
		return (FinancialYearParams) super.invokeDiService("FinancialYearsService", "AddFinancialYear", 201, FinancialYear);
	}

	@Command(202)
	public void updateFinancialYear(FinancialYear FinancialYear) {
		super.invokeDiService("FinancialYearsService", "UpdateFinancialYear", 202, FinancialYear);
	}

	@Command(203)
	public void deleteFinancialYear(FinancialYearParams FinancialYearParams) {
		super.invokeDiService("FinancialYearsService", "DeleteFinancialYear", 203, FinancialYearParams);
	}

	@Command(200)
	public FinancialYear getFinancialYear(FinancialYearParams FinancialYearParams) {
		return (FinancialYear) super.invokeDiService("FinancialYearsService", "GetFinancialYear", 200, FinancialYearParams);
	}

	@Command(206)
	public FinancialYearsParams getFinancialYearList() {
		// The list comes back as FinancialYearsParams, a separate type from the single-key
		// FinancialYearParams; the cast throws ClassCastException if the call returns anything
		// else.
		return (FinancialYearsParams) super.invokeDiService("FinancialYearsService", "GetFinancialYearList", 206);
	}

}

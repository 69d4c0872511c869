/*
 * Wraps report type operations, passing the fixed name "ReportTypesService", an operation string
 * and a command code to the inherited invokeDiService, and casting any reply. Lookups take
 * ReportTypeParams, and the list call takes no argument.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ReportType;
import com.sap.b1wf.interop.diapi.bo.ReportTypeParams;
import com.sap.b1wf.interop.diapi.bo.ReportTypesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ReportTypesService extends DIService {

	/**
	 * Per-class number, not passed to invokeDiService by these methods.
	 */
	public static int SERVICE_CODE = 10000196;

	@Command(value = 200)
	public ReportType getReportType(ReportTypeParams ReportTypeParams) {
		return (ReportType)super.invokeDiService("ReportTypesService", "GetReportType", 200, ReportTypeParams);

	}

	@Command(value = 201)
	public ReportTypeParams addReportType(ReportType ReportType) {
		// Returns the ReportTypeParams that getReportType accepts.
		return (ReportTypeParams)super.invokeDiService("ReportTypesService", "AddReportType", 201, ReportType);

	}

	@Command(value = 202)
	public void updateReportType(ReportType ReportType) {
		super.invokeDiService("ReportTypesService", "UpdateReportType", 202, ReportType);

	}

	@Command(value = 203)
	public void deleteReportType(ReportType ReportType) {
		// Delete takes a whole ReportType, not a ReportTypeParams key, so callers need the full
		// record.
		super.invokeDiService("ReportTypesService", "DeleteReportType", 203, ReportType);

	}

	@Command(value = 206)
	public ReportTypesParams getReportTypeList() {
		// Uses the three-argument invokeDiService form, since there is no input.
		return (ReportTypesParams)super.invokeDiService("ReportTypesService", "GetReportTypeList", 206);

	}

}

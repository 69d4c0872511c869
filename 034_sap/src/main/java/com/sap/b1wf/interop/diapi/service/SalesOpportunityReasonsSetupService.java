/*
 * Wraps add, update, delete, get and list for sales opportunity reason setup records, all through
 * invokeDiService with this service's name and a per-operation command code. The
 * SalesOpportunityReasonSetupParams returned by add is the key type that get and delete take.
 * Update and delete return nothing to the caller.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesOpportunityReasonSetup;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunityReasonSetupParams;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunityReasonSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesOpportunityReasonsSetupService extends DIService {
	
	/**
	 * Static code separate from the command codes passed per call; nothing in this class uses it.
	 */
	public static int SERVICE_CODE = 102;
	
	@Command(201)
	public SalesOpportunityReasonSetupParams addSalesOpportunityReasonSetup(SalesOpportunityReasonSetup salesOpportunityReasonSetup) {
		return (SalesOpportunityReasonSetupParams) super.invokeDiService("SalesOpportunityReasonsSetupService", "AddSalesOpportunityReasonSetup", 201, salesOpportunityReasonSetup);
	}

	@Command(202)
	public void updateSalesOpportunityReasonSetup(SalesOpportunityReasonSetup salesOpportunityReasonSetup) {
		// Void wrapper: any value invokeDiService returns is discarded, so the caller sees only
		// completion or an exception.
		super.invokeDiService("SalesOpportunityReasonsSetupService", "UpdateSalesOpportunityReasonSetup", 202, salesOpportunityReasonSetup);
	}

	@Command(203)
	public void deleteSalesOpportunityReasonSetup(SalesOpportunityReasonSetupParams salesOpportunityReasonSetupParam) {
		super.invokeDiService("SalesOpportunityReasonsSetupService", "DeleteSalesOpportunityReasonSetup", 203, salesOpportunityReasonSetupParam);
	}

	@Command(200)
	public SalesOpportunityReasonSetup getSalesOpportunityReasonSetup(SalesOpportunityReasonSetupParams salesOpportunityReasonSetupParam) {
		return (SalesOpportunityReasonSetup) super.invokeDiService("SalesOpportunityReasonsSetupService", "GetSalesOpportunityReasonSetup", 200, salesOpportunityReasonSetupParam);
	}

	@Command(206)
	public SalesOpportunityReasonSetupParamsCollection getSalesOpportunityReasonSetupList() {
		// Uses the overload without a payload; the result is cast to the collection type, so a
		// different return type fails here.
		return (SalesOpportunityReasonSetupParamsCollection) super.invokeDiService("SalesOpportunityReasonsSetupService", "GetSalesOpportunityReasonSetupList", 206);
	}

}

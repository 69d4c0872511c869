/*
 * Forwards five operations on sales opportunity interest setup records to the inherited
 * invokeDiService, each passing the service name, an operation name, a command code and the
 * argument. Add returns a SalesOpportunityInterestSetupParams, the same type that get and delete
 * accept. A caller can therefore keep the key from an add and use it later to fetch or remove that
 * record. The list call takes no argument and returns a collection of those params.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesOpportunityInterestSetup;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunityInterestSetupParams;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunityInterestSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesOpportunityInterestsSetupService extends DIService {
	
	/**
	 * Static code kept apart from the per-method command codes below; no method in this class
	 * reads it.
	 */
	public static int SERVICE_CODE = 98;
	
	@Command(201)
	public SalesOpportunityInterestSetupParams addSalesOpportunityInterestSetup(SalesOpportunityInterestSetup salesOpportunityInterestSetup) {
		// The literal 201 repeats the @Command value and should change with it. The cast throws
		// ClassCastException if the call returns another type, while a null result passes through
		// as null.
		return (SalesOpportunityInterestSetupParams) super.invokeDiService("SalesOpportunityInterestsSetupService", "AddSalesOpportunityInterestSetup", 201, salesOpportunityInterestSetup);
	}

	@Command(202)
	public void updateSalesOpportunityInterestSetup(SalesOpportunityInterestSetup salesOpportunityInterestSetup) {
		super.invokeDiService("SalesOpportunityInterestsSetupService", "UpdateSalesOpportunityInterestSetup", 202, salesOpportunityInterestSetup);
	}

	@Command(203)
	public void deleteSalesOpportunityInterestSetup(SalesOpportunityInterestSetupParams salesOpportunityInterestSetupParam) {
		super.invokeDiService("SalesOpportunityInterestsSetupService", "DeleteSalesOpportunityInterestSetup", 203, salesOpportunityInterestSetupParam);
	}

	@Command(200)
	public SalesOpportunityInterestSetup getSalesOpportunityInterestSetup(SalesOpportunityInterestSetupParams salesOpportunityInterestSetupParam) {
		return (SalesOpportunityInterestSetup) super.invokeDiService("SalesOpportunityInterestsSetupService", "GetSalesOpportunityInterestSetup", 200, salesOpportunityInterestSetupParam);
	}

	@Command(206)
	public SalesOpportunityInterestSetupParamsCollection getSalesOpportunityInterestSetupList() {
		return (SalesOpportunityInterestSetupParamsCollection) super.invokeDiService("SalesOpportunityInterestsSetupService", "GetSalesOpportunityInterestSetupList", 206);
	}

}

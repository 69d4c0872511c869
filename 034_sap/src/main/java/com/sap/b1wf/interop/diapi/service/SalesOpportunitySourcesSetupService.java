/*
 * Exposes CRUD and listing for sales opportunity source setup records by delegating each call to
 * invokeDiService. The service name string is the same in every call, and the command code always
 * matches the method's @Command value. Add yields a SalesOpportunitySourceSetupParams, which get
 * and delete accept to address a record again.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesOpportunitySourceSetup;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunitySourceSetupParams;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunitySourceSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesOpportunitySourcesSetupService extends DIService {
	
	/**
	 * Static code independent of the 200-206 command codes; none of the methods here refer to it.
	 */
	public static int SERVICE_CODE = 100;
	
	@Command(201)
	public SalesOpportunitySourceSetupParams addSalesOpportunitySourceSetup(SalesOpportunitySourceSetup salesOpportunitySourceSetup) {
		return (SalesOpportunitySourceSetupParams) super.invokeDiService("SalesOpportunitySourcesSetupService", "AddSalesOpportunitySourceSetup", 201, salesOpportunitySourceSetup);
	}

	@Command(202)
	public void updateSalesOpportunitySourceSetup(SalesOpportunitySourceSetup salesOpportunitySourceSetup) {
		super.invokeDiService("SalesOpportunitySourcesSetupService", "UpdateSalesOpportunitySourceSetup", 202, salesOpportunitySourceSetup);
	}

	@Command(203)
	public void deleteSalesOpportunitySourceSetup(SalesOpportunitySourceSetupParams salesOpportunitySourceSetupParam) {
		// Deletion is addressed by the params key rather than the full entity, unlike update,
		// which sends the whole SalesOpportunitySourceSetup.
		super.invokeDiService("SalesOpportunitySourcesSetupService", "DeleteSalesOpportunitySourceSetup", 203, salesOpportunitySourceSetupParam);
	}

	@Command(200)
	public SalesOpportunitySourceSetup getSalesOpportunitySourceSetup(SalesOpportunitySourceSetupParams salesOpportunitySourceSetupParam) {
		// A null from invokeDiService is returned as null, and a non-matching type raises
		// ClassCastException at the cast.
		return (SalesOpportunitySourceSetup) super.invokeDiService("SalesOpportunitySourcesSetupService", "GetSalesOpportunitySourceSetup", 200, salesOpportunitySourceSetupParam);
	}

	@Command(206)
	public SalesOpportunitySourceSetupParamsCollection getSalesOpportunitySourceSetupList() {
		return (SalesOpportunitySourceSetupParamsCollection) super.invokeDiService("SalesOpportunitySourcesSetupService", "GetSalesOpportunitySourceSetupList", 206);
	}

}

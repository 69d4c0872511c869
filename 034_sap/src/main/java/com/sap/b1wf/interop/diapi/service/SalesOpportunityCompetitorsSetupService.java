/*
 * Wraps setup operations for sales opportunity competitor records, forwarding the fixed name
 * "SalesOpportunityCompetitorsSetupService", a long operation string and a command code to the
 * inherited invokeDiService. Add returns the SalesOpportunityCompetitorSetupParams key that delete
 * and get accept, while the list call takes no input and returns a params collection. Each
 * operation string repeats the entity name, so any rename must change both the Java method and the
 * string passed.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesOpportunityCompetitorSetup;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunityCompetitorSetupParams;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunityCompetitorSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesOpportunityCompetitorsSetupService extends DIService {

	/**
	 * Per-class number; it is not among the values passed to invokeDiService in this class.
	 */
	public static int SERVICE_CODE = 109;

	@Command(value = 201)
	public SalesOpportunityCompetitorSetupParams addSalesOpportunityCompetitorSetup(SalesOpportunityCompetitorSetup SalesOpportunityCompetitorSetup) {
		// The result is cast to the params type; a reply of another class throws
		// ClassCastException.
		return (SalesOpportunityCompetitorSetupParams)super.invokeDiService("SalesOpportunityCompetitorsSetupService", "AddSalesOpportunityCompetitorSetup", 201, SalesOpportunityCompetitorSetup);

	}

	@Command(value = 202)
	public void updateSalesOpportunityCompetitorSetup(SalesOpportunityCompetitorSetup SalesOpportunityCompetitorSetup) {
		// The whole setup record is passed on, and nothing is returned.
		super.invokeDiService("SalesOpportunityCompetitorsSetupService", "UpdateSalesOpportunityCompetitorSetup", 202, SalesOpportunityCompetitorSetup);

	}

	@Command(value = 203)
	public void deleteSalesOpportunityCompetitorSetup(SalesOpportunityCompetitorSetupParams SalesOpportunityCompetitorSetupParams) {
		// Delete needs only the params key, not the full record.
		super.invokeDiService("SalesOpportunityCompetitorsSetupService", "DeleteSalesOpportunityCompetitorSetup", 203, SalesOpportunityCompetitorSetupParams);

	}

	@Command(value = 200)
	public SalesOpportunityCompetitorSetup getSalesOpportunityCompetitorSetup(SalesOpportunityCompetitorSetupParams SalesOpportunityCompetitorSetupParams) {
		// Code 200 comes after 201 to 203 in the class, so look codes up by value.
		return (SalesOpportunityCompetitorSetup)super.invokeDiService("SalesOpportunityCompetitorsSetupService", "GetSalesOpportunityCompetitorSetup", 200, SalesOpportunityCompetitorSetupParams);

	}

	@Command(value = 206)
	public SalesOpportunityCompetitorSetupParamsCollection getSalesOpportunityCompetitorSetupList() {
		// Without an argument this uses the three-argument form of invokeDiService, and the reply
		// is a collection of params rather than of full records.
		return (SalesOpportunityCompetitorSetupParamsCollection)super.invokeDiService("SalesOpportunityCompetitorsSetupService", "GetSalesOpportunityCompetitorSetupList", 206);

	}

}

/*
 * Wraps sales opportunity operations, passing the fixed name "SalesOpportunitiesService", an
 * operation string and a code to the inherited invokeDiService. The key type
 * SalesOpportunitiesParams returned by add is what remove, getByParams and close take; update and
 * add take the full record.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesOpportunities;
import com.sap.b1wf.interop.diapi.bo.SalesOpportunitiesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesOpportunitiesService extends DIService {

	/**
	 * Per-class number; the methods identify the service by its name string.
	 */
	public static int SERVICE_CODE = 97;

	@Command(value = 201)
	public SalesOpportunitiesParams add(SalesOpportunities SalesOpportunities) {
		return (SalesOpportunitiesParams)super.invokeDiService("SalesOpportunitiesService", "Add", 201, SalesOpportunities);

	}

	@Command(value = 202)
	public void update(SalesOpportunities SalesOpportunities) {
		// The full record is forwarded, and any reply is dropped.
		super.invokeDiService("SalesOpportunitiesService", "Update", 202, SalesOpportunities);

	}

	@Command(value = 203)
	public void remove(SalesOpportunitiesParams SalesOpportunitiesParams) {
		super.invokeDiService("SalesOpportunitiesService", "Remove", 203, SalesOpportunitiesParams);

	}

	@Command(value = 200)
	public SalesOpportunities getByParams(SalesOpportunitiesParams SalesOpportunitiesParams) {
		// Returns the full record, cast from the reply; null stays null.
		return (SalesOpportunities)super.invokeDiService("SalesOpportunitiesService", "GetByParams", 200, SalesOpportunitiesParams);

	}

	@Command(value = 204)
	public void close(SalesOpportunitiesParams SalesOpportunitiesParams) {
		// Close needs only the key and returns nothing.
		super.invokeDiService("SalesOpportunitiesService", "Close", 204, SalesOpportunitiesParams);

	}

}

/*
 * Exposes termination reason get, add, update, delete and list as @Command methods. Each method
 * forwards to invokeDiService with "TerminationReasonService" and a short operation name. Get and
 * delete take a TerminationReasonParams key, and add returns one. The list comes back as a
 * TerminationReasonParamsCollection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TerminationReason;
import com.sap.b1wf.interop.diapi.bo.TerminationReasonParams;
import com.sap.b1wf.interop.diapi.bo.TerminationReasonParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Handles Termination Reasons
 */
public class TerminationReasonService extends DIService {

	/**
	 * Static code for this service, shared by all instances.
	 */
	public static int SERVICE_CODE = 174;

	/**
	 * This command returns Termination Reason
	 */
	@Command(200)
	public TerminationReason get(final TerminationReasonParams terminationReasonParams) {
		// The reply is cast to TerminationReason, so any other type throws ClassCastException.
		return (TerminationReason) super.invokeDiService("TerminationReasonService", "Get", 200,
				terminationReasonParams);
	}
	
	/**
	 * This command adds Termination Reason
	 */
	@Command(201)
	public TerminationReasonParams add(final TerminationReason terminationReason) {
		return (TerminationReasonParams) super.invokeDiService(
				"TerminationReasonService", "Add", 201, terminationReason);
	}
	
	/**
	 * This command updates Termination Reason
	 */
	@Command(202)
	public void update(final TerminationReason terminationReason) {
		super.invokeDiService("TerminationReasonService", "Update", 202, terminationReason);
	}
	
	/**
	 * This command deletes Termination Reason
	 */
	@Command(203)
	public void delete(final TerminationReasonParams terminationReasonParams) {
		// Delete sends only the key with command 203 and ignores any returned value.
		super.invokeDiService("TerminationReasonService", "Delete", 203, terminationReasonParams);
	}
	
	/**
	 * This command gets a list of Termination Reasons
	 */
	@Command(206)
	public TerminationReasonParamsCollection getList() {
		// Listing passes no argument and returns a collection of params keys rather than full
		// records.
		return (TerminationReasonParamsCollection) super.invokeDiService(
				"TerminationReasonService", "GetList", 206);
	}



}

/*
 * Provides add, update, delete, get and list commands for target groups through invokeDiService
 * under "TargetGroupsService". The operation names are single words ("Add", "Update", "Delete",
 * "Get", "GetList"). Single records are keyed by TargetGroupParams, and the list is returned as
 * TargetGroupsParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TargetGroup;
import com.sap.b1wf.interop.diapi.bo.TargetGroupParams;
import com.sap.b1wf.interop.diapi.bo.TargetGroupsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This service allows the use of target groups.
 */
public class TargetGroupsService extends DIService {

	/**
	 * Static code for this service, separate from its command numbers.
	 */
	public static int SERVICE_CODE = 1320000002;

	/**
	 * Adds a target group to the company.
	 */
	@Command(201)
	public TargetGroupParams add(final TargetGroup targetGroup) {
		// Add returns the key type that delete and get later take.
		return (TargetGroupParams) super.invokeDiService("TargetGroupsService", "Add", 201,
				targetGroup);
	}

	/**
	 * Updates a target group.
	 */
	@Command(202)
	public void update(final TargetGroup targetGroup) {
		super.invokeDiService("TargetGroupsService", "Update", 202, targetGroup);
	}

	/**
	 * Deletes a target group.
	 */
	@Command(203)
	public void delete(final TargetGroupParams targetGroupParams) {
		// This service names its 203 operation "Delete", where some others here use "Remove".
		super.invokeDiService("TargetGroupsService", "Delete", 203, targetGroupParams);
	}

	/**
	 * Retrieves a target group.
	 */
	@Command(200)
	public TargetGroup get(final TargetGroupParams targetGroupParams) {
		return (TargetGroup) super.invokeDiService("TargetGroupsService", "Get", 200, targetGroupParams);
	}

	/**
	 * Retrieves a list of all target groups in the company.
	 */
	@Command(206)
	public TargetGroupsParams getList() {
		// The list call has no argument and is cast to the plural TargetGroupsParams.
		return (TargetGroupsParams) super.invokeDiService("TargetGroupsService", "GetList", 206);
	}



}

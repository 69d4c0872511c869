/*
 * Exposes employee positions through invokeDiService on "EmployeePositionService": get, add,
 * update, delete and list. The command number is written both in @Command and in the call, so both
 * must change together. Returned values are cast to EmployeePosition, EmployeePositionParams or
 * EmployeePositionParamsCollection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.EmployeePosition;
import com.sap.b1wf.interop.diapi.bo.EmployeePositionParams;
import com.sap.b1wf.interop.diapi.bo.EmployeePositionParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class EmployeePositionService extends DIService {

	/**
	 * Service-wide code, kept apart from the 200 to 206 command numbers used per method.
	 */
	public static int SERVICE_CODE = 210;

	/**
	 * A null result passes through the cast unchanged. A wrong type throws ClassCastException.
	 */
	@Command(200)
	public EmployeePosition get(EmployeePositionParams employeePositionParams) {
		return (EmployeePosition) super.invokeDiService(
				"EmployeePositionService", "Get", 200, employeePositionParams);
	}

	/**
	 * Returns the key of the new position. That key can be passed back to get or delete.
	 */
	@Command(201)
	public EmployeePositionParams add(EmployeePosition employeePosition) {
		return (EmployeePositionParams) super.invokeDiService(
				"EmployeePositionService", "Add", 201, employeePosition);
	}

	@Command(202)
	public void update(EmployeePosition employeePosition) {
		super.invokeDiService("EmployeePositionService", "Update", 202, employeePosition);
	}

	@Command(203)
	public void delete(EmployeePositionParams employeePositionParams) {
		super.invokeDiService("EmployeePositionService", "Delete", 203, employeePositionParams);
	}

	/**
	 * Needs no argument. The result is a collection type rather than a single
	 * EmployeePositionParams.
	 */
	@Command(206)
	public EmployeePositionParamsCollection getList() {
		return (EmployeePositionParamsCollection) super
				.invokeDiService("EmployeePositionService", "GetList", 206);
	}

}

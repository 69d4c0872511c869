/*
 * Exposes employee statuses through invokeDiService on "EmployeeStatusService": get, add, update,
 * delete and list. Each method's third argument equals its @Command value. Every non-void result
 * is cast to the expected bo type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.EmployeeStatus;
import com.sap.b1wf.interop.diapi.bo.EmployeeStatusParams;
import com.sap.b1wf.interop.diapi.bo.EmployeeStatusParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class EmployeeStatusService extends DIService {

	public static int SERVICE_CODE = 173;

	/**
	 * A null result passes the cast unchanged. Any other type throws ClassCastException.
	 */
	@Command(200)
	public EmployeeStatus get(EmployeeStatusParams employeeStatusParams) {
		return (EmployeeStatus) super.invokeDiService("EmployeeStatusService",
				"Get", 200, employeeStatusParams);
	}

	/**
	 * Returns the key of the new status. That key is the type get and delete take.
	 */
	@Command(201)
	public EmployeeStatusParams add(EmployeeStatus employeeStatus) {
		return (EmployeeStatusParams) super.invokeDiService(
				"EmployeeStatusService", "Add", 201, employeeStatus);
	}

	@Command(202)
	public void update(EmployeeStatus employeeStatus) {
		super.invokeDiService("EmployeeStatusService", "Update", 202, employeeStatus);
	}

	@Command(203)
	public void delete(EmployeeStatusParams employeeStatusParams) {
		super.invokeDiService("EmployeeStatusService", "Delete", 203, employeeStatusParams);
	}

	/**
	 * Takes no argument. The result is EmployeeStatusParamsCollection, not a single params object.
	 */
	@Command(206)
	public EmployeeStatusParamsCollection getList() {
		return (EmployeeStatusParamsCollection) super
				.invokeDiService("EmployeeStatusService", "GetList", 206);
	}

}

/*
 * Exposes employee role setups as calls to invokeDiService on "EmployeeRolesSetupService", passing
 * operation names such as "AddEmployeeRoleSetup". Each call's numeric code equals its @Command
 * value. Non-void results are cast to EmployeeRoleSetup, EmployeeRoleSetupParams or
 * EmployeeRoleSetupParamsCollection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.EmployeeRoleSetup;
import com.sap.b1wf.interop.diapi.bo.EmployeeRoleSetupParams;
import com.sap.b1wf.interop.diapi.bo.EmployeeRoleSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class EmployeeRolesSetupService extends DIService {

	/**
	 * Static service-wide code, distinct from the per-method numbers below.
	 */
	public static int SERVICE_CODE = 172;

	/**
	 * The returned EmployeeRoleSetupParams identifies the new setup for later calls to
	 * getEmployeeRoleSetup or deleteEmployeeRoleSetup.
	 */
	@Command(201)
	public EmployeeRoleSetupParams addEmployeeRoleSetup(EmployeeRoleSetup employeeRoleSetup) {
		return (EmployeeRoleSetupParams) super.invokeDiService(
				"EmployeeRolesSetupService", "AddEmployeeRoleSetup", 201, employeeRoleSetup);
	}

	@Command(202)
	public void updateEmployeeRoleSetup(EmployeeRoleSetup employeeRoleSetup) {
		super.invokeDiService("EmployeeRolesSetupService", "UpdateEmployeeRoleSetup", 202,
				employeeRoleSetup);
	}

	@Command(203)
	public void deleteEmployeeRoleSetup(EmployeeRoleSetupParams employeeRoleSetupParams) {
		super.invokeDiService("EmployeeRolesSetupService", "DeleteEmployeeRoleSetup", 203,
				employeeRoleSetupParams);
	}

	/**
	 * Declared after the mutating calls but keeps code 200. A null result passes the cast
	 * unchanged.
	 */
	@Command(200)
	public EmployeeRoleSetup getEmployeeRoleSetup(EmployeeRoleSetupParams employeeRoleSetupParams) {
		return (EmployeeRoleSetup) super.invokeDiService(
				"EmployeeRolesSetupService", "GetEmployeeRoleSetup", 200, employeeRoleSetupParams);
	}

	/**
	 * Takes no argument. It returns a collection type, so changing the cast target must follow
	 * whatever the call actually yields.
	 */
	@Command(206)
	public EmployeeRoleSetupParamsCollection getEmployeeRoleSetupList() {
		return (EmployeeRoleSetupParamsCollection) super
				.invokeDiService("EmployeeRolesSetupService", "GetEmployeeRoleSetupList", 206);
	}

}

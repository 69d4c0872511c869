/*
 * Exposes employee transfers through invokeDiService on "EmployeeTransfersService", using
 * operation names like "GetEmployeeTransfer". Each method sends its @Command number as the third
 * argument. Results are cast to EmployeeTransfer, EmployeeTransferParams or the plural
 * EmployeeTransfersParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.EmployeeTransfer;
import com.sap.b1wf.interop.diapi.bo.EmployeeTransferParams;
import com.sap.b1wf.interop.diapi.bo.EmployeeTransfersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class EmployeeTransfersService extends DIService {

	/**
	 * Static service-wide code, separate from the 200 to 206 per-method numbers.
	 */
	public static int SERVICE_CODE = 480000001;

	/**
	 * A null result passes through the cast. A value of another type throws ClassCastException.
	 */
	@Command(200)
	public EmployeeTransfer getEmployeeTransfer(EmployeeTransferParams employeeTransferParams) {
		return (EmployeeTransfer) super.invokeDiService(
				"EmployeeTransfersService", "GetEmployeeTransfer", 200, employeeTransferParams);
	}

	/**
	 * The returned key is what getEmployeeTransfer and deleteEmployeeTransfer accept.
	 */
	@Command(201)
	public EmployeeTransferParams addEmployeeTransfer(EmployeeTransfer employeeTransfer) {
		return (EmployeeTransferParams) super.invokeDiService(
				"EmployeeTransfersService", "AddEmployeeTransfer", 201, employeeTransfer);
	}

	@Command(202)
	public void updateEmployeeTransfer(EmployeeTransfer employeeTransfer) {
		super.invokeDiService("EmployeeTransfersService", "UpdateEmployeeTransfer", 202,
				employeeTransfer);
	}

	@Command(203)
	public void deleteEmployeeTransfer(EmployeeTransferParams employeeTransferParams) {
		super.invokeDiService("EmployeeTransfersService", "DeleteEmployeeTransfer", 203,
				employeeTransferParams);
	}

	/**
	 * Takes no argument. It returns EmployeeTransfersParams, which differs from
	 * EmployeeTransferParams by one letter, so the types are easy to swap by mistake.
	 */
	@Command(206)
	public EmployeeTransfersParams getEmployeeTransferList() {
		return (EmployeeTransfersParams) super.invokeDiService(
				"EmployeeTransfersService", "GetEmployeeTransferList", 206);
	}

}

/*
 * Exposes employee ID types through invokeDiService on "EmployeeIDTypeService": add, update,
 * delete, get and list. Each method's @Command value is repeated as the third argument. Every
 * non-void result is cast to the matching bo type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.EmployeeIDType;
import com.sap.b1wf.interop.diapi.bo.EmployeeIDTypeParams;
import com.sap.b1wf.interop.diapi.bo.EmployeeIDTypeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class EmployeeIDTypeService extends DIService {

	public static int SERVICE_CODE = 1560000000;

	/**
	 * The returned EmployeeIDTypeParams is the key that delete and get accept.
	 */
	@Command(201)
	public EmployeeIDTypeParams add(EmployeeIDType employeeIDType) {
		return (EmployeeIDTypeParams) super.invokeDiService(
				"EmployeeIDTypeService", "Add", 201, employeeIDType);
	}

	@Command(202)
	public void update(EmployeeIDType employeeIDType) {
		super.invokeDiService("EmployeeIDTypeService", "Update", 202, employeeIDType);
	}

	@Command(203)
	public void delete(EmployeeIDTypeParams employeeIDTypeParams) {
		super.invokeDiService("EmployeeIDTypeService", "Delete", 203, employeeIDTypeParams);
	}

	/**
	 * A null result passes through the cast. Any other type raises ClassCastException.
	 */
	@Command(200)
	public EmployeeIDType get(EmployeeIDTypeParams employeeIDTypeParams) {
		return (EmployeeIDType) super.invokeDiService("EmployeeIDTypeService",
				"Get", 200, employeeIDTypeParams);
	}

	/**
	 * Takes no argument. Its result is a collection type, distinct from the single-key params
	 * returned by add.
	 */
	@Command(206)
	public EmployeeIDTypeParamsCollection getList() {
		return (EmployeeIDTypeParamsCollection) super.invokeDiService(
				"EmployeeIDTypeService", "GetList", 206);
	}

}

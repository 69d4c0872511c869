/*
 * Provides add, update, delete, get and list operations on departments, each forwarding to the
 * inherited invokeDiService with the service name "DepartmentsService", an operation name and the
 * method's @Command code. addDepartment returns the DepartmentParams key that getDepartment and
 * deleteDepartment take, while updateDepartment takes the whole Department. getDepartmentList
 * needs no input and returns the plural DepartmentsParams type. No state is held between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Department;
import com.sap.b1wf.interop.diapi.bo.DepartmentParams;
import com.sap.b1wf.interop.diapi.bo.DepartmentsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on Department master data.
 */

public class DepartmentsService extends DIService {
	/**
	 * Service code of the DepartmentsService
	 */
	public static int SERVICE_CODE = 119;

	/**
	 * This function allows the user to add a department.
	 * 
	 * @param department
	 *            the department object.
	 * @return DepartmentParams the path parameters for the department.
	 */
	@Command(201)
	public DepartmentParams addDepartment(Department department) {
		// The cast to DepartmentParams throws ClassCastException if the call returns another type;
		// a null result is passed on as null.
		return (DepartmentParams) super.invokeDiService("DepartmentsService", "AddDepartment",
				201, department);
	}

	/**
	 * This function allows the user to update a department.
	 * 
	 * @param department
	 *            the department object.
	 * @return void
	 */
	@Command(202)
	public void updateDepartment(Department department) {
		// Being void, the method can signal a failed update only by an exception.
		super.invokeDiService("DepartmentsService", "UpdateDepartment", 202, department);
	}

	/**
	 * This function allows the user to delete a department.
	 * 
	 * @param departmentParams
	 *            the path parameters for the department.
	 * @return void
	 */
	@Command(203)
	public void deleteDepartment(DepartmentParams departmentParams) {
		// Code 203 is sent as DeleteDepartment here, while the document services send Remove under
		// the same code.
		super.invokeDiService("DepartmentsService", "DeleteDepartment", 203, departmentParams);
	}

	/**
	 * This function allows the user to get a department according to the
	 * department parameters.
	 * 
	 * @param departmentParams
	 *            the path parameters for the department.
	 * @return Department the department object.
	 */
	@Command(200)
	public Department getDepartment(DepartmentParams departmentParams) {
		// Returns the full Department for the given key; the cast behaves as in addDepartment.
		return (Department) super.invokeDiService("DepartmentsService", "GetDepartment", 200,
				departmentParams);
	}

	/**
	 * This function allows the user to get the list of all departments.
	 * 
	 * @return DepartmentsParams the path parameters for all departments.
	 */
	@Command(206)
	public DepartmentsParams getDepartmentList() {

		// Uses the three-argument overload because the list operation has no input.
		return (DepartmentsParams) super.invokeDiService("DepartmentsService", "GetDepartmentList",
				206);
	}
}

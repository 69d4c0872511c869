/*
 * Wraps operations on RetornoCode records, each method forwarding the fixed name
 * "RetornoCodesService", an operation string and a code to the inherited invokeDiService. Get and
 * delete select a record by RetornoCodeParams; add returns that type; getList takes no input.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.RetornoCode;
import com.sap.b1wf.interop.diapi.bo.RetornoCodeParams;
import com.sap.b1wf.interop.diapi.bo.RetornoCodeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class RetornoCodesService extends DIService {

	/**
	 * Per-class number; the calls below use the name string, not this value.
	 */
	public static int SERVICE_CODE = 1320000028;

	@Command(value = 201)
	public RetornoCodeParams add(RetornoCode RetornoCode) {
		// Cast to RetornoCodeParams, the key type get and delete accept.
		return (RetornoCodeParams)super.invokeDiService("RetornoCodesService", "Add", 201, RetornoCode);

	}

	@Command(value = 202)
	public void update(RetornoCode RetornoCode) {
		super.invokeDiService("RetornoCodesService", "Update", 202, RetornoCode);

	}

	@Command(value = 203)
	public void delete(RetornoCodeParams RetornoCodeParams) {
		super.invokeDiService("RetornoCodesService", "Delete", 203, RetornoCodeParams);

	}

	/**
	 * Declared after delete, though its code 200 is the lowest here; order in the class does not
	 * follow the codes.
	 */
	@Command(value = 200)
	public RetornoCode get(RetornoCodeParams RetornoCodeParams) {
		return (RetornoCode)super.invokeDiService("RetornoCodesService", "Get", 200, RetornoCodeParams);

	}

	@Command(value = 206)
	public RetornoCodeParamsCollection getList() {
		// The list result is a collection of params, not of full RetornoCode records.
		return (RetornoCodeParamsCollection)super.invokeDiService("RetornoCodesService", "GetList", 206);

	}

}

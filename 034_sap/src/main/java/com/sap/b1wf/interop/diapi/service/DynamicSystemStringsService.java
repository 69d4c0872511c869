/*
 * Forwards get, update, remove and add for dynamic system strings to invokeDiService on
 * "DynamicSystemStringsService", casting each non-void result. The command numbers follow the same
 * scheme as the sibling wrappers: 200 get, 201 add, 202 update, 203 remove.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DynamicSystemString;
import com.sap.b1wf.interop.diapi.bo.DynamicSystemStringParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class DynamicSystemStringsService extends DIService {

	public static int SERVICE_CODE = 229;

	/**
	 * Looks up one entry by its params. A null result passes through the cast unchanged.
	 */
	@Command(200)
	public DynamicSystemString getByParams(DynamicSystemStringParams params) {
		return (DynamicSystemString) super.invokeDiService(
				"DynamicSystemStringsService", "GetByParams", 200, params);
	}

	@Command(202)
	public void update(DynamicSystemString dynamicSystemString) {
		super.invokeDiService("DynamicSystemStringsService", "Update", 202, dynamicSystemString);
	}

	@Command(203)
	public void remove(DynamicSystemStringParams params) {
		super.invokeDiService("DynamicSystemStringsService", "Remove", 203, params);
	}

	/**
	 * Declared last but still uses code 201. The returned params can be passed back to getByParams
	 * or remove.
	 */
	@Command(201)
	public DynamicSystemStringParams add(DynamicSystemString dynamicSystemString) {
		return (DynamicSystemStringParams) super.invokeDiService(
				"DynamicSystemStringsService", "Add", 201, dynamicSystemString);
	}

}

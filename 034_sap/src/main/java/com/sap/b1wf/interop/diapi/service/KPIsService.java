/*
 * Provides KPI create, read, update, delete and list calls, each a direct forward to the inherited
 * invokeDiService with the service name, an operation string and the @Command code.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.KPI;
import com.sap.b1wf.interop.diapi.bo.KPIParams;
import com.sap.b1wf.interop.diapi.bo.KPIsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class KPIsService extends DIService {
	
	public static int SERVICE_CODE = 1320000000;
	
	@Command(value=201)
	public KPIParams add(KPI parameterObject) {
		return (KPIParams) super.invokeDiService("KPIsService", "Add", 201, parameterObject);
	}

	@Command(value=202)
	public void update(KPI parameterObject) {
		super.invokeDiService("KPIsService", "Update", 202, parameterObject);
	}
	
	/**
	 * Delete is the operation string paired with code 203 here.
	 */
	@Command(value=203)
	public void delete(KPIParams params) {
		super.invokeDiService("KPIsService", "Delete", 203, params);
	}
	
	@Command(value=200)
	public KPI get(KPIParams params) {
		return (KPI) super.invokeDiService("KPIsService", "Get", 200, params);
	}
	
	
	/**
	 * The list result is typed KPIsParams, a different type from the single-record KPIParams used
	 * by add, get and delete.
	 */
	@Command(value=206)
	public KPIsParams getList() {
		return (KPIsParams) super.invokeDiService("KPIsService", "GetList", 206);
	}
	

}

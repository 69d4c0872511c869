/*
 * Turns the cost center type operations into typed methods, each one a single invokeDiService call
 * carrying the service name, an operation name and a command code. CostCenterType carries the full
 * record, CostCenterTypeParams carries its key, and CostCenterTypesParams is the list reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CostCenterType;
import com.sap.b1wf.interop.diapi.bo.CostCenterTypeParams;
import com.sap.b1wf.interop.diapi.bo.CostCenterTypesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CostCenterTypesService extends DIService
{

	/**
	 * Code identifying this service class.
	 */
	public static int SERVICE_CODE = 540000042;

	/**
	 * Returns the key of the added type, which deleteCostCenterType and getCostCenterType take as
	 * input.
	 */
	@Command(201)
	public CostCenterTypeParams addCostCenterType(CostCenterType ccType)
	{
		return (CostCenterTypeParams) super.invokeDiService("CostCenterTypesService", "AddCostCenterType", 201, ccType);
	}


	@Command(202)
	public void updateCostCenterType(CostCenterType ccType)
	{
		super.invokeDiService("CostCenterTypesService", "UpdateCostCenterType", 202, ccType);
	}


	@Command(203)
	public void deleteCostCenterType(CostCenterTypeParams params)
	{
		super.invokeDiService("CostCenterTypesService", "DeleteCostCenterType", 203, params);
	}


	/**
	 * Code 200 is used for the single-item read here, the same code the document services use for
	 * getByParams.
	 */
	@Command(200)
	public CostCenterType getCostCenterType(CostCenterTypeParams params)
	{
		return (CostCenterType) super.invokeDiService("CostCenterTypesService", "GetCostCenterType", 200, params);
	}


	/**
	 * Code 206 takes no argument and returns the whole list, cast to CostCenterTypesParams.
	 */
	@Command(206)
	public CostCenterTypesParams getCostCenterTypeList()
	{
		return (CostCenterTypesParams) super.invokeDiService("CostCenterTypesService", "GetCostCenterTypeList", 206);
	}

}

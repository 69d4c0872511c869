/*
 * Offers add and list calls that both take a single MaterialRevaluationSNBParam and forward it to
 * the inherited invokeDiService with the service name, an operation string and the @Command code.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.MaterialRevaluationSNBParam;
import com.sap.b1wf.interop.diapi.bo.MaterialRevaluationSNBParams;
import com.sap.b1wf.interop.diapi.bo.MaterialRevaluationSNBParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class MaterialRevaluationSNBService extends DIService {
	
	public static int SERVICE_CODE = 1980000001;
	
	@Command(value=201)
	public MaterialRevaluationSNBParams add(MaterialRevaluationSNBParam materialRevaluationSNBParam) {
		return (MaterialRevaluationSNBParams) super.invokeDiService("MaterialRevaluationSNBService", "Add", 201, materialRevaluationSNBParam);
	}

	/**
	 * Unlike the argument-free getList methods in the other services here, this one sends its
	 * input along with code 206, so the list request carries caller data.
	 */
	@Command(value=206)
	public MaterialRevaluationSNBParamsCollection getList(MaterialRevaluationSNBParam materialRevaluationSNBParam) {
		return (MaterialRevaluationSNBParamsCollection) super.invokeDiService("MaterialRevaluationSNBService", "GetList", 206, materialRevaluationSNBParam);
	}

}

/*
 * Covers material revaluation documents: add returns the MaterialRevaluationParams key, and
 * getByParams, cancel, close and remove all take that same key type. Every method forwards to the
 * inherited invokeDiService with the service name, an operation string and a code equal to its
 * @Command value, and casts a result only where one is returned.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.MaterialRevaluation;
import com.sap.b1wf.interop.diapi.bo.MaterialRevaluationParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class MaterialRevaluationService extends DIService {
	
	public static int SERVICE_CODE = 162;
	
	@Command(value=201)
	public MaterialRevaluationParams add(MaterialRevaluation materialRevaluation) {
		return (MaterialRevaluationParams) super.invokeDiService("MaterialRevaluationService", "Add", 201, materialRevaluation);
	}

	
	/**
	 * The result is cast to MaterialRevaluation, so an object of another type raises
	 * ClassCastException.
	 */
	@Command(value=200)
	public MaterialRevaluation getByParams(MaterialRevaluationParams materialRevaluationParams) {
		return (MaterialRevaluation) super.invokeDiService("MaterialRevaluationService", "GetByParams", 200, materialRevaluationParams);
	}

	
	@Command(value=202)
	public void update(MaterialRevaluation materialRevaluation) {
		super.invokeDiService("MaterialRevaluationService", "Update", 202, materialRevaluation);
	}

	
	/**
	 * Cancel, close and remove differ only in operation string and code (205, 204 and 203), so
	 * swapping one of these literals would send a different operation.
	 */
	@Command(value=205)
	public void cancel(MaterialRevaluationParams materialRevaluationParams) {
		super.invokeDiService("MaterialRevaluationService", "Cancel", 205, materialRevaluationParams);
	}

	
	@Command(value=204)
	public void close(MaterialRevaluationParams materialRevaluationParams) {
		super.invokeDiService("MaterialRevaluationService", "Close", 204, materialRevaluationParams);
	}

	
	@Command(value=203)
	public void remove(MaterialRevaluationParams materialRevaluationParams) {
		super.invokeDiService("MaterialRevaluationService", "Remove", 203, materialRevaluationParams);
	}



}

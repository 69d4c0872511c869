/*
 * Provides one read-only call that hands a MaterialRevaluationFIFOParams to the inherited
 * invokeDiService under code 200 and casts the answer to MaterialRevaluationFIFO. A result of
 * another type throws ClassCastException, and null is returned as null.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.MaterialRevaluationFIFO;
import com.sap.b1wf.interop.diapi.bo.MaterialRevaluationFIFOParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class MaterialRevaluationFIFOService extends DIService {
	
	public static int SERVICE_CODE = 1006;
	
	@Command(value=200)
	public MaterialRevaluationFIFO getMaterialRevaluationFIFO(MaterialRevaluationFIFOParams params) {
		return (MaterialRevaluationFIFO) super.invokeDiService("MaterialRevaluationFIFOService", "GetMaterialRevaluationFIFO", 200, params);
	}

}

/*
 * Handles landed cost documents through the inherited invokeDiService. The operation strings carry
 * a LandedCost suffix, such as AddLandedCost, instead of the bare names other services send. The
 * Java method name and the string are independent, so renaming a method here changes nothing in
 * the call itself.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.LandedCost;
import com.sap.b1wf.interop.diapi.bo.LandedCostParams;
import com.sap.b1wf.interop.diapi.bo.LandedCostsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class LandedCostsService extends DIService {
	
	public static int SERVICE_CODE = 69;
	
	@Command(value=201)
	public LandedCostParams addLandedCost(LandedCost landedCost) {
		return (LandedCostParams) super.invokeDiService("LandedCostsService", "AddLandedCost", 201, landedCost);
	}

	@Command(value=202)
	public void updateLandedCost(LandedCost landedCost) {
		super.invokeDiService("LandedCostsService", "UpdateLandedCost", 202, landedCost);
	}

	

	
	@Command(value=200)
	public LandedCost getLandedCost(LandedCostParams params) {
		return (LandedCost) super.invokeDiService("LandedCostsService", "GetLandedCost", 200, params);
	}

	
	/**
	 * Takes no argument and casts to LandedCostsParams, the plural type, which is distinct from
	 * the LandedCostParams key used by the other methods.
	 */
	@Command(value=206)
	public LandedCostsParams getLandedCostList() {
		return (LandedCostsParams) super.invokeDiService("LandedCostsService", "GetLandedCostList", 206);
	}

	
	/**
	 * Close and cancel take only the key object and send codes 204 and 205.
	 */
	@Command(value=204)
	public void closeLandedCost(LandedCostParams params) {
		super.invokeDiService("LandedCostsService", "CloseLandedCost", 204, params);
	}

	
	@Command(value=205)
	public void cancelLandedCost(LandedCostParams params) {
		super.invokeDiService("LandedCostsService", "CancelLandedCost", 205, params);
	}

}

/*
 * Wraps sales forecast operations, forwarding the fixed name "SalesForecastsService", an operation
 * string and codes 200 to 203 to the inherited invokeDiService. Add returns the
 * SalesForecastParams key that remove and getByParams accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesForecast;
import com.sap.b1wf.interop.diapi.bo.SalesForecastParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesForecastsService extends DIService {

	/**
	 * Per-class number, not passed to invokeDiService here.
	 */
	public static int SERVICE_CODE = 198;

	@Command(value = 201)
	public SalesForecastParams add(SalesForecast SalesForecast) {
		return (SalesForecastParams)super.invokeDiService("SalesForecastsService", "Add", 201, SalesForecast);

	}

	@Command(value = 202)
	public void update(SalesForecast SalesForecast) {
		super.invokeDiService("SalesForecastsService", "Update", 202, SalesForecast);

	}

	@Command(value = 203)
	public void remove(SalesForecastParams SalesForecastParams) {
		// Takes only the key, not the full SalesForecast.
		super.invokeDiService("SalesForecastsService", "Remove", 203, SalesForecastParams);

	}

	@Command(value = 200)
	public SalesForecast getByParams(SalesForecastParams SalesForecastParams) {
		// Code 200 is declared last; the order in the class does not follow the codes.
		return (SalesForecast)super.invokeDiService("SalesForecastsService", "GetByParams", 200, SalesForecastParams);

	}

}

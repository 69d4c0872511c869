/*
 * Covers Add, Delete, Get and GetList of "BrazilFuelIndexersService". Each method makes one call
 * to invokeDiService and, where a value is returned, casts it to the declared type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BrazilFuelIndexer;
import com.sap.b1wf.interop.diapi.bo.BrazilFuelIndexerParams;
import com.sap.b1wf.interop.diapi.bo.BrazilFuelIndexersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BrazilFuelIndexersService extends DIService {

	public static int SERVICE_CODE = 540000067;

	@Command(201)
	public BrazilFuelIndexerParams add(BrazilFuelIndexer entityObject) {
		return (BrazilFuelIndexerParams) super.invokeDiService("BrazilFuelIndexersService", "Add", 201, entityObject);
	}

	@Command(203)
	public void delete(BrazilFuelIndexerParams entityParams) {
		// delete sends code 203 together with the singular params object and returns nothing.
		super.invokeDiService("BrazilFuelIndexersService", "Delete", 203, entityParams);
	}

	@Command(200)
	public BrazilFuelIndexer get(BrazilFuelIndexerParams entityParams) {
		return (BrazilFuelIndexer) super.invokeDiService("BrazilFuelIndexersService", "Get", 200, entityParams);
	}

	@Command(206)
	public BrazilFuelIndexersParams getList() {
		// If invokeDiService returns a value of another runtime type, this cast throws
		// ClassCastException; a null result is returned as null.
		return (BrazilFuelIndexersParams) super.invokeDiService("BrazilFuelIndexersService", "GetList", 206);
	}

}

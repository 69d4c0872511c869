/*
 * Handles special prices through four commands sent to invokeDiService as "SpecialPricesService".
 * The operation names are the bare verbs "Add", "Update", "Remove" and "GetByParams". There is no
 * list command, so records are reached only through a SpecialPriceParams key.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SpecialPrice;
import com.sap.b1wf.interop.diapi.bo.SpecialPriceParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Provides method to handle special prices
 */
public class SpecialPricesService extends DIService {

	/**
	 * Static service code for this class, separate from the command numbers.
	 */
	public static int SERVICE_CODE = 7;

	/**
	 * Adds a new special price.
	 */
	@Command(201)
	public SpecialPriceParams add(final SpecialPrice specialPrice) {
		// Add returns the SpecialPriceParams key, and remove and getByParams take that type.
		return (SpecialPriceParams) super.invokeDiService("SpecialPricesService", "Add", 201,
				specialPrice);
	}

	/**
	 * Updates a special price.
	 */
	@Command(202)
	public void update(final SpecialPrice specialPrice) {
		super.invokeDiService("SpecialPricesService", "Update", 202, specialPrice);
	}

	/**
	 * Deletes a special price.
	 */
	@Command(203)
	public void remove(final SpecialPriceParams specialPriceParams) {
		super.invokeDiService("SpecialPricesService", "Remove", 203, specialPriceParams);
	}

	/**
	 * Retrieves the data of a special price.
	 */
	@Command(200)
	public SpecialPrice getByParams(final SpecialPriceParams specialPriceParams) {
		// The result is cast to SpecialPrice, so a value of any other type throws
		// ClassCastException.
		return (SpecialPrice) super.invokeDiService("SpecialPricesService", "GetByParams", 200,
				specialPriceParams);
	}



}

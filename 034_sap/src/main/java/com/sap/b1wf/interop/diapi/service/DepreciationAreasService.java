/*
 * Wraps get, add, delete, update and list operations for depreciation areas. Each method is one
 * call to the inherited invokeDiService with the literal "DepreciationAreasService", a short
 * operation name such as "Get" and a command code equal to the method's @Command value. add
 * returns a DepreciationAreaParams that get and delete accept, update takes the full
 * DepreciationArea, and getList takes nothing. No state is kept in the class.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DepreciationArea;
import com.sap.b1wf.interop.diapi.bo.DepreciationAreaParams;
import com.sap.b1wf.interop.diapi.bo.DepreciationAreaParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on the depreciation areas collection.
 */
public class DepreciationAreasService extends DIService {
	/**
	 * Service code of the DepreciationAreasService
	 */
	public static int SERVICE_CODE = 1470000003;

	/**
	 * Allows the user to get a depreciation area object according to depreciation area parameters.
	 * @param depreciationAreaParams the path parameters of the depreciation area object.
	 * @return DepreciationArea the depreciation area object.
	 */
	@Command(200)
	public DepreciationArea get(DepreciationAreaParams depreciationAreaParams) {
		// The operation name is just "Get", unlike the entity-qualified names in the departments
		// and distribution rules services. The result cast throws ClassCastException on a wrong
		// type and passes null through.
		return (DepreciationArea) super.invokeDiService("DepreciationAreasService", "Get", 200, depreciationAreaParams);
	}

	/**
	 * Adds a depreciation area object.
	 * @param depreciationArea the depreciation area object.
	 * @return DepreciationAreaParams the DepreciationArea parameters.
	 */
	@Command(201)
	public DepreciationAreaParams add(DepreciationArea depreciationArea) {
		// The returned key is the argument type that get and delete take.
		return (DepreciationAreaParams) super.invokeDiService("DepreciationAreasService", "Add", 201, depreciationArea);
	}

	/**
	 * Deletes a depreciation area object.
	 * @param depreciationAreaParams the path parameters of the depreciation area object.
	 * @return void
	 */
	@Command(203)
	public void delete(DepreciationAreaParams depreciationAreaParams) {
		// Only the key is sent; being void, the method reports failure only by an exception.
		super.invokeDiService("DepreciationAreasService", "Delete", 203, depreciationAreaParams);
	}

	/**
	 * Updates a depreciation area object.
	 * @param depreciationArea the depreciation area object.
	 * @return void
	 */
	@Command(202)
	public void update(DepreciationArea depreciationArea) {
		// Update is declared after delete, but the order of methods has no effect; each call
		// stands alone.
		super.invokeDiService("DepreciationAreasService", "Update", 202, depreciationArea);
	}

	/**
	 * Gets a collection of all existing Depreciation Areas.
	 * @return DepreciationAreaParamsCollection
	 */
	@Command(206)
	public DepreciationAreaParamsCollection getList() {
		// The list result is a DepreciationAreaParamsCollection, obtained through the
		// three-argument overload because no input is sent.
		return (DepreciationAreaParamsCollection) super.invokeDiService("DepreciationAreasService", "GetList", 206);
	}
}

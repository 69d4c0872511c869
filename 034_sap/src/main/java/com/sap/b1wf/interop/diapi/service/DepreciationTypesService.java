/*
 * Wraps the get, add, update, delete and list operations for depreciation types. Each is one call
 * to the inherited invokeDiService with "DepreciationTypesService", a short operation name and a
 * command code equal to the method's @Command value. add returns the DepreciationTypeParams that
 * get and delete take, and update takes the full DepreciationType. getList sends no argument and
 * returns a DepreciationTypeParamsCollection. The methods share no state.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DepreciationType;
import com.sap.b1wf.interop.diapi.bo.DepreciationTypeParams;
import com.sap.b1wf.interop.diapi.bo.DepreciationTypeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on the DepreciationTypes service
 */
public class DepreciationTypesService extends DIService {
	/**
	 * Service code of the DepreciationTypes service
	 */
	public static int SERVICE_CODE = 1470000000;

	/**
	 * This function is used to get the DepreciationType object.
	 *
	 * @param depreciationTypeParams Path parameters of the DepreciationType object
	 * @return DepreciationType object.
	 */
	@Command(200)
	public DepreciationType get(DepreciationTypeParams depreciationTypeParams) {
		// A wrong result type throws ClassCastException at this cast, and a null result is
		// returned unchanged.
		return (DepreciationType) super.invokeDiService(
				"DepreciationTypesService",
				"Get",
				200,
				depreciationTypeParams);
	}

	/**
	 * This function is used to add a DepreciationType object.
	 *
	 * @param depreciationType An instance of the DepreciationType object
	 * @return Path parameters of the DepreciationType object.
	 */
	@Command(201)
	public DepreciationTypeParams add(DepreciationType depreciationType) {
		// The DepreciationTypeParams returned is the same type that get and delete expect as their
		// key.
		return (DepreciationTypeParams) super.invokeDiService(
				"DepreciationTypesService",
				"Add",
				201,
				depreciationType);
	}
	
	/**
	 * This function updates the DepreciationType object.
	 *
	 * @param depreciationType An instance of the DepreciationType object
	 */
	@Command(202)
	public void update(DepreciationType depreciationType) {
		// The result, if any, is dropped; the method can report failure only through an exception.
		super.invokeDiService(
				"DepreciationTypesService",
				"Update",
				202,
				depreciationType);
	}

	/**
	 * This function deletes the DepreciationType object.
	 *
	 * @param depreciationTypeParams Path parameters of the DepreciationType object
	 */
	@Command(203)
	public void delete(DepreciationTypeParams depreciationTypeParams) {
		// Only the key is passed, using code 203 as the other delete methods of this package do.
		super.invokeDiService(
				"DepreciationTypesService",
				"Delete",
				203,
				depreciationTypeParams);
	}

	/**
	 * This function get all the DepreciationType objects.
	 *
	 * @return DepreciationTypeParamsCollection object
	 */
	@Command(206)
	public DepreciationTypeParamsCollection getList() {
		// Uses the three-argument overload, since no input is sent, and casts to the collection
		// type named in the signature.
		return (DepreciationTypeParamsCollection) super
				.invokeDiService(
						"DepreciationTypesService",
						"GetList",
						206);
	}
}

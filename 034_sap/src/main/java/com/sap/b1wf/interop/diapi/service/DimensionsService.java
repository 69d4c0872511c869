/*
 * Offers update, get and list operations for dimensions, with no add or delete. Each method calls
 * the inherited invokeDiService with "DimensionsService", an entity-qualified operation name and a
 * code equal to its @Command value. getDimension takes a DimensionParams key, while
 * getDimensionList returns the plural DimensionsParams type. No state is held.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Dimension;
import com.sap.b1wf.interop.diapi.bo.DimensionParams;
import com.sap.b1wf.interop.diapi.bo.DimensionsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on the Dimensions service.
 */

public class DimensionsService extends DIService {

	/**
	 * Service code of the DimensionsService.
	 */
	public static int SERVICE_CODE = 251;
	
	/**
	 * This function allows the user to update an existing dimension.
	 * 
	 * @param dimension : the dimension object.
	 * @return void.
	 */
	@Command(202)
	public void updateDimension(Dimension dimension) {
		// Any result is discarded, so failure can reach the caller only as an exception.
		super.invokeDiService("DimensionsService", "UpdateDimension",
				202, dimension);
	}
	
	/**
	 * This function allows the user to get an existing dimension.
	 * 
	 * @param dimensionParams : the path parameters for the dimension object.
	 * @return Dimension : the dimension object.
	 */
	@Command(200)
	public Dimension getDimension(DimensionParams dimensionParams) {
		// A null result is returned as null, and an object that is not a Dimension throws
		// ClassCastException.
		return (Dimension) super.invokeDiService("DimensionsService", 
				"GetDimension", 200, dimensionParams);
	}
	
	/**
	 * This function allows the user to get the list of dimensions.
	 * 
	 * @return DimensionsParams.
	 */
	@Command(206)
	public DimensionsParams getDimensionList() {
		return (DimensionsParams) super.invokeDiService("DimensionsService",
				"GetDimensionList", 206);
	}
}

/*
 * Exposes enhanced discount groups through invokeDiService on "EnhancedDiscountGroupsService":
 * get, add, update, delete and list. Each method's @Command value is repeated as the call's third
 * argument. Returned values are cast to EnhancedDiscountGroup, EnhancedDiscountGroupParams or
 * EnhancedDiscountGroupCollectionParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.EnhancedDiscountGroup;
import com.sap.b1wf.interop.diapi.bo.EnhancedDiscountGroupCollectionParams;
import com.sap.b1wf.interop.diapi.bo.EnhancedDiscountGroupParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class EnhancedDiscountGroupsService extends DIService {

	/**
	 * Static service-wide code, kept apart from the per-method command numbers.
	 */
	public static int SERVICE_CODE = 1470000077;

	/**
	 * Looks up one group by its params. A null result passes the cast unchanged.
	 */
	@Command(200)
	public EnhancedDiscountGroup get(EnhancedDiscountGroupParams enhancedDiscountGroupParams) {
		return (EnhancedDiscountGroup) super.invokeDiService(
				"EnhancedDiscountGroupsService", "Get", 200, enhancedDiscountGroupParams);
	}

	/**
	 * Returns the key of the added group. That key can be passed back to get or delete.
	 */
	@Command(201)
	public EnhancedDiscountGroupParams add(EnhancedDiscountGroup enhancedDiscountGroup) {
		return (EnhancedDiscountGroupParams) super.invokeDiService(
				"EnhancedDiscountGroupsService", "Add", 201, enhancedDiscountGroup);
	}

	@Command(202)
	public void update(EnhancedDiscountGroup enhancedDiscountGroup) {
		super.invokeDiService("EnhancedDiscountGroupsService", "Update", 202, enhancedDiscountGroup);
	}

	@Command(203)
	public void delete(EnhancedDiscountGroupParams enhancedDiscountGroupParams) {
		super.invokeDiService("EnhancedDiscountGroupsService", "Delete", 203, enhancedDiscountGroupParams);
	}

	/**
	 * Takes no argument. Its result type puts "Collection" before "Params", unlike the
	 * "ParamsCollection" naming in the employee wrappers.
	 */
	@Command(206)
	public EnhancedDiscountGroupCollectionParams getList() {
		return (EnhancedDiscountGroupCollectionParams) super
				.invokeDiService("EnhancedDiscountGroupsService", "GetList", 206);
	}

}

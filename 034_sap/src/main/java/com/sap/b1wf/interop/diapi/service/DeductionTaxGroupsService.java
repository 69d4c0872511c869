/*
 * Exposes three operations on deduction tax groups. Each method makes one call to the inherited
 * invokeDiService, passing the literal service name, an operation name and a command code equal to
 * its own @Command value. Arguments are passed through unchanged, and a result, where one is
 * expected, is cast to the declared type. add returns the same DeductionTaxGroupParams type that
 * getByParams accepts, so a group can be added and then read back.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DeductionTaxGroup;
import com.sap.b1wf.interop.diapi.bo.DeductionTaxGroupParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on deduction tax group master data.
 */
public class DeductionTaxGroupsService extends DIService{

	/**
	 * Service code of the DeductionTaxGroupsService
	 */
	public static int SERVICE_CODE = 117;
	
	/**
	 * This function allows the user to get a deduction tax group according to deduction tax group parameters .
	 * @param deductionTaxGroupParams the path parameters for the deduction tax group.
	 * @return DeductionTaxGroup the deduction tax group object.
	 */
	@Command(200)
	public DeductionTaxGroup getByParams(DeductionTaxGroupParams deductionTaxGroupParams) {
		// The cast is checked at run time: a returned object of another type throws
		// ClassCastException here, while a null result passes through and is returned as null.
		return (DeductionTaxGroup) super.invokeDiService("DeductionTaxGroupsService", "GetByParams", 200, deductionTaxGroupParams);
	}
	
	/**
	 * This function allows the user to add a deduction tax group.
	 * @param deductionTaxGroup the deduction tax group object.
	 * @return DeductionTaxGroupParams the path parameters for the deduction tax group.
	 */
	@Command(201)
	public DeductionTaxGroupParams add(DeductionTaxGroup deductionTaxGroup) {
		// The 201 passed here equals the @Command value above, and the two are kept equal by hand
		// in every method of these services.
		return (DeductionTaxGroupParams) super.invokeDiService("DeductionTaxGroupsService", "Add", 201, deductionTaxGroup);
	}
	
	/**
	 * This function allows the user to update a deduction tax group.
	 * @param deductionTaxGroup the deduction tax group object.
	 * @return void
	 */
	@Command(202)
	public void update(DeductionTaxGroup deductionTaxGroup) {
		// Any value the call yields is dropped; being void, the method can report failure to its
		// caller only through an exception.
		super.invokeDiService("DeductionTaxGroupsService", "Update", 202, deductionTaxGroup);
		return;
	}
	
}

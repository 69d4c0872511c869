/*
 * Wraps four operations on deduction tax sub groups. Each is a single call to the inherited
 * invokeDiService that names the service and operation as string literals and passes a command
 * code equal to the method's @Command value. addDeductionTaxSubGroup returns the
 * DeductionTaxSubGroupParams type that getDeductionTaxSubGroup takes, so a sub group can be added
 * and then fetched. The list method takes no argument and uses the three-argument form of the
 * call. No state is kept between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DeductionTaxSubGroup;
import com.sap.b1wf.interop.diapi.bo.DeductionTaxSubGroupParams;
import com.sap.b1wf.interop.diapi.bo.DeductionTaxSubGroupsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on deduction tax sub group master data.
 */
public class DeductionTaxSubGroupsService extends DIService {
	/**
	 * Service code of the DeductionTaxSubGroupsService.
	 */
	public static int SERVICE_CODE = 530000000;

	/**
	 * This function allows user to add a new deduction tax sub group
	 *
	 * @param deductionTaxSubGroup the deduction tax sub group object
	 * @return DeductionTaxSubGroupParams the path parameters for a deduction
	 *         tax sub group object
	 */
	@Command(201)
	public DeductionTaxSubGroupParams addDeductionTaxSubGroup(DeductionTaxSubGroup deductionTaxSubGroup) {
		// Operation names here carry the entity name, as in AddDeductionTaxSubGroup rather than
		// Add, so this string cannot be copied between services unchanged.
		return (DeductionTaxSubGroupParams)super.invokeDiService(
				"DeductionTaxSubGroupsService",
				"AddDeductionTaxSubGroup",
				201,
				deductionTaxSubGroup);
	}

	/**
	 * This function allows user to update a deduction tax sub group
	 *
	 * @param deductionTaxSubGroup the deduction tax sub group object
	 * @return void
	 */
	@Command(202)
	public void updateDeductionTaxSubGroup(DeductionTaxSubGroup deductionTaxSubGroup) {
		// Nothing is returned, so a failed update can reach the caller only as an exception.
		super.invokeDiService(
				"DeductionTaxSubGroupsService",
				"UpdateDeductionTaxSubGroup",
				202,
				deductionTaxSubGroup);
	}

	/**
	 * This function allows user to get a deduction tax sub group according to
	 * the tax sub group parameters
	 *
	 * @param deductionTaxSubGroupParams the path parameters for a deduction tax
	 *            sub group
	 * @return the deduction tax sub group object
	 */
	@Command(200)
	public DeductionTaxSubGroup getDeductionTaxSubGroup(DeductionTaxSubGroupParams deductionTaxSubGroupParams) {
		// A null result passes the cast and is returned as null; an object of any other type fails
		// here with ClassCastException.
		return (DeductionTaxSubGroup) super.invokeDiService(
				"DeductionTaxSubGroupsService",
				"GetDeductionTaxSubGroup",
				200,
				deductionTaxSubGroupParams);
	}

	/**
	 * This function allows user to get deduction tax sub group list.
	 *
	 * @return deductionTaxSubGroupsParams - the path parameters for all the
	 *         deduction tax sub groups.
	 */
	@Command(206)
	public DeductionTaxSubGroupsParams getDeductionTaxSubGroupList() {
		// The result is the plural DeductionTaxSubGroupsParams, a different type from the single
		// DeductionTaxSubGroupParams used by the other methods. Code 206 is the same code that the
		// list methods of the sibling services use.
		return (DeductionTaxSubGroupsParams) super.invokeDiService(
					"DeductionTaxSubGroupsService",
					"GetDeductionTaxSubGroupList",
					206);
	}
}

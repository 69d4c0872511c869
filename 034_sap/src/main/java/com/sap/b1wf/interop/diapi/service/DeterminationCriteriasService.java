/*
 * Provides get, update and list operations for determination criteria, with no add or delete. Each
 * method calls the inherited invokeDiService with "DeterminationCriteriasService", a short
 * operation name and a command code equal to its @Command value. Because no add method exists, the
 * DeterminationCriteriaParams key for get must come from elsewhere, such as a value taken from the
 * list result. No state is kept between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DeterminationCriteria;
import com.sap.b1wf.interop.diapi.bo.DeterminationCriteriaParams;
import com.sap.b1wf.interop.diapi.bo.DeterminationCriteriaParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on the DeterminationCriterias service.
 */
public class DeterminationCriteriasService extends DIService {
	/**
	 * Service code of the DeterminationCriterias service.
	 */
	public static int SERVICE_CODE = 1470000048;

	/**
	 * This function gets a DeterminationCriteria object.
	 * 
	 * @param determinationCriteriaParams
	 *            Path parameters of the DeterminationCriteria object.
	 * @return DeterminationCriteria object.
	 */
	@Command(200)
	public DeterminationCriteria get(DeterminationCriteriaParams determinationCriteriaParams) {
		// The cast throws ClassCastException on an unexpected type and passes a null result
		// through as null.
		return (DeterminationCriteria) super.invokeDiService(
				"DeterminationCriteriasService",
				"Get",
				200,
				determinationCriteriaParams);
	}

	/**
	 * This function updates the DeterminationCriteria object.
	 * 
	 * @param determinationCriteria
	 *            An instance of the DeterminationCriteria object.
	 */
	@Command(202)
	public void update(DeterminationCriteria determinationCriteria) {
		// Takes the whole DeterminationCriteria; any value the call returns is discarded.
		super.invokeDiService(
				"DeterminationCriteriasService",
				"Update",
				202,
				determinationCriteria);
	}

	/**
	 * This function gets a collection of all DeterminationCriteria objects.
	 * 
	 * @return a collection of DeterminationCriteria objects.
	 */
	@Command(206)
	public DeterminationCriteriaParamsCollection getList() {
		// No argument is sent, so the three-argument overload is used, and the result is cast to
		// DeterminationCriteriaParamsCollection.
		return (DeterminationCriteriaParamsCollection) super
				.invokeDiService(
						"DeterminationCriteriasService",
						"GetList",
						206);
	}
}

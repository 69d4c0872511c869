/*
 * Forwards tax code determination commands to invokeDiService under
 * "TaxCodeDeterminationsService". The methods are ordered get (200), add (201), update (202),
 * delete (203) and list (206), and each repeats its annotation number in the call. Records are
 * keyed by TaxCodeDeterminationParams, and the list uses the plural TaxCodeDeterminationsParams.
 * Only get, add and list return values.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TaxCodeDetermination;
import com.sap.b1wf.interop.diapi.bo.TaxCodeDeterminationParams;
import com.sap.b1wf.interop.diapi.bo.TaxCodeDeterminationsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Service used to handle tax code determinations.
 */
public class TaxCodeDeterminationsService extends DIService {

	/**
	 * Static service code shared by every instance of the class.
	 */
	public static int SERVICE_CODE = 540000005;

	/**
	 * Gets a simple tax code determination.
	 */
	@Command(200)
	public TaxCodeDetermination getTaxCodeDetermination(final TaxCodeDeterminationParams taxCodeDeterminationParams) {
		// A reply of any type other than TaxCodeDetermination makes this cast throw
		// ClassCastException, while null is returned unchanged.
		return (TaxCodeDetermination) super.invokeDiService("TaxCodeDeterminationsService",
				"GetTaxCodeDetermination", 200, taxCodeDeterminationParams);
	}
	
	/**
	 * Adds a simple tax code determination.
	 */
	@Command(201)
	public TaxCodeDeterminationParams addTaxCodeDetermination(final TaxCodeDetermination taxCodeDetermination) {
		return (TaxCodeDeterminationParams) super.invokeDiService(
				"TaxCodeDeterminationsService", "AddTaxCodeDetermination", 201, taxCodeDetermination);
	}
	
	/**
	 * Updates a tax code determination.
	 */
	@Command(202)
	public void updateTaxCodeDetermination(final TaxCodeDetermination taxCodeDetermination) {
		// Update sends the full record and ignores whatever invokeDiService returns.
		super.invokeDiService("TaxCodeDeterminationsService", "UpdateTaxCodeDetermination", 202, taxCodeDetermination);
	}
	
	/**
	 * Deletes a simple tax code determination.
	 */
	@Command(203)
	public void deleteTaxCodeDetermination(final TaxCodeDeterminationParams taxCodeDeterminationParams) {
		// Delete needs only the params key, not the full record.
		super.invokeDiService("TaxCodeDeterminationsService", "DeleteTaxCodeDetermination", 203,
				taxCodeDeterminationParams);
	}
	
	/**
	 * Gets a list of simple tax code determinations.
	 */
	@Command(206)
	public TaxCodeDeterminationsParams getTaxCodeDeterminationList() {
		// The list command has no input, so only the names and 206 are passed.
		return (TaxCodeDeterminationsParams) super.invokeDiService(
				"TaxCodeDeterminationsService", "GetTaxCodeDeterminationList", 206);
	}



}

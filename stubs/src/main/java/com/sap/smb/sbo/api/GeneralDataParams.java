/*
 * Stand-in for the DI API's general data parameters (com.sap.smb.sbo.api.GeneralDataParams): the key of a
 * user-defined object.
 */
package com.sap.smb.sbo.api;

public class GeneralDataParams extends GeneralData implements IGeneralDataParams {

	public GeneralDataParams(Object other) {
		super(other);
	}
}

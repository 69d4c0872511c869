/*
 * Stand-in for the DI API's business object com.sap.smb.sbo.api.BusinessPartners, kept in memory by BusinessObject.
 */
package com.sap.smb.sbo.api;

public class BusinessPartners extends BusinessObject implements IBusinessPartners {

	public BusinessPartners(Object other) {
		super(other);
	}
}

/*
 * Stand-in for the DI API's company service (com.sap.smb.sbo.api.CompanyService): hands out the general service.
 */
package com.sap.smb.sbo.api;

public class CompanyService {

	private final Company company;

	CompanyService(Company company) {
		this.company = company;
	}

	public GeneralService getGeneralService(String serviceCode) {
		return new GeneralService(company, serviceCode);
	}
}

/*
 * Stand-in for the DI API's factory (com.sap.smb.sbo.api.SBOCOMUtil): new company, objects read by key.
 */
package com.sap.smb.sbo.api;

public class SBOCOMUtil {

	public static ICompany newCompany() {
		return new Company();
	}

	public static IBusinessPartners getBusinessPartners(ICompany company, String cardCode) {
		return (IBusinessPartners) ((Company) company).find(2, cardCode);
	}

	public static IItems getItems(ICompany company, String itemCode) {
		return (IItems) ((Company) company).find(4, itemCode);
	}

	public static IDocuments getDocuments(ICompany company, Integer type, Integer docEntry) {
		return (IDocuments) ((Company) company).find(type, String.valueOf(docEntry));
	}
}

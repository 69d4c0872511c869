/*
 * Offers add, fetch-by-params and update for sales tax authorities through invokeDiService. Add
 * returns a SalesTaxAuthorityParams, the same type getByParams takes.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SalesTaxAuthority;
import com.sap.b1wf.interop.diapi.bo.SalesTaxAuthorityParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SalesTaxAuthoritiesService extends DIService {
	
	public static int SERVICE_CODE = 126;
	
	@Command(201)
	public SalesTaxAuthorityParams add(SalesTaxAuthority salesTaxAuthority) {
		// Operation names here are the bare "Add", "GetByParams" and "Update" rather than
		// entity-qualified names, each paired with its @Command code.
		return (SalesTaxAuthorityParams) super.invokeDiService("SalesTaxAuthoritiesService", "Add", 201, salesTaxAuthority);
	}

	@Command(200)
	public SalesTaxAuthority getByParams(SalesTaxAuthorityParams salesTaxAuthorityParams) {
		return (SalesTaxAuthority) super.invokeDiService("SalesTaxAuthoritiesService", "GetByParams", 200, salesTaxAuthorityParams);
	}

	@Command(202)
	public void update(SalesTaxAuthority salesTaxAuthority) {
		super.invokeDiService("SalesTaxAuthoritiesService", "Update", 202, salesTaxAuthority);
	}

}

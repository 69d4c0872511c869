/*
 * Offers two service-tax commands that forward to invokeDiService under
 * "ServiceTaxPostingService". Posting takes a params object and returns nothing, and listing takes
 * nothing and returns a collection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceTaxPostingParams;
import com.sap.b1wf.interop.diapi.bo.ServiceTaxPostingParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Service used to post service tax.
 */
public class ServiceTaxPostingService extends DIService {

	/**
	 * Static code for this service, shared by all instances.
	 */
	public static int SERVICE_CODE = 1520000001;

	/**
	 * Posts service tax
	 */
	@Command(208)
	public void postServiceTax(final ServiceTaxPostingParams serviceTaxPostingParams) {
		// Here 208 names PostServiceTax, while in TaxWebSitesService the same number names
		// SetAsDefault.
		super.invokeDiService("ServiceTaxPostingService", "PostServiceTax", 208, serviceTaxPostingParams);
	}

	/**
	 * Gets the taxable deliveries
	 */
	@Command(209)
	public ServiceTaxPostingParamsCollection getTaxableDeliveries() {
		return (ServiceTaxPostingParamsCollection) super.invokeDiService(
				"ServiceTaxPostingService", "GetTaxableDeliveries", 209);
	}



}

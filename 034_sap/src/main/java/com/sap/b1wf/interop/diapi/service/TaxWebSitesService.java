/*
 * Handles tax web site definitions through invokeDiService under "TaxWebSitesService". Besides
 * get, add, update, remove and list, it has two default-site commands: setAsDefault (208) takes a
 * key, and getDefaultWebSite (209) takes nothing and returns a key. Single sites are identified by
 * TaxWebSiteParams, and the list is TaxWebSitesParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TaxWebSite;
import com.sap.b1wf.interop.diapi.bo.TaxWebSiteParams;
import com.sap.b1wf.interop.diapi.bo.TaxWebSitesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Allows to handle tax web sites definitions
 */
public class TaxWebSitesService extends DIService {

	/**
	 * Static code that identifies this service, kept separate from the command numbers.
	 */
	public static int SERVICE_CODE = 1160000000;

	/**
	 * This command receives Tax Web Site.
	 */
	@Command(200)
	public TaxWebSite getTaxWebSite(final TaxWebSiteParams taxWebSiteParams) {
		// Get passes the TaxWebSiteParams key and casts the reply to TaxWebSite.
		return (TaxWebSite) super.invokeDiService("TaxWebSitesService", "GetTaxWebSite", 200,
				taxWebSiteParams);
	}
	
	/**
	 * This command is used to add Tax Web Site.
	 */
	@Command(201)
	public TaxWebSiteParams addTaxWebSite(final TaxWebSite taxWebSite) {
		return (TaxWebSiteParams) super.invokeDiService("TaxWebSitesService", "AddTaxWebSite", 201,
				taxWebSite);
	}
	
	/**
	 * This command updates a Tax Web Site.
	 */
	@Command(202)
	public void updateTaxWebSite(final TaxWebSite taxWebSite) {
		super.invokeDiService("TaxWebSitesService", "UpdateTaxWebSite", 202, taxWebSite);
	}
	
	/**
	 * This command removes a Tax Web Site.
	 */
	@Command(203)
	public void removeTaxWebSite(final TaxWebSiteParams taxWebSiteParams) {
		super.invokeDiService("TaxWebSitesService", "RemoveTaxWebSite", 203, taxWebSiteParams);
	}
	
	/**
	 * This command gets a list of Tax Web Sites.
	 */
	@Command(206)
	public TaxWebSitesParams getTaxWebSiteList() {
		return (TaxWebSitesParams) super.invokeDiService("TaxWebSitesService", "GetTaxWebSiteList",
				206);
	}
	
	/**
	 * This command marks a Tax Web Site to be as default
	 */
	@Command(208)
	public void setAsDefault(final TaxWebSiteParams taxWebSiteParams) {
		// In this service 208 means SetAsDefault, while in ServiceTaxPostingService it means
		// PostServiceTax, so the same number means different operations in different services.
		super.invokeDiService("TaxWebSitesService", "SetAsDefault", 208, taxWebSiteParams);
	}
	
	/**
	 * This command returns a default Tax Web Site
	 */
	@Command(209)
	public TaxWebSiteParams getDefaultWebSite() {
		// Unlike getTaxWebSite, this returns only the TaxWebSiteParams key of the default site,
		// not a full TaxWebSite.
		return (TaxWebSiteParams) super.invokeDiService("TaxWebSitesService", "GetDefaultWebSite",
				209);
	}



}

/*
 * Forwards country operations to the inherited invokeDiService, one method per command code.
 * Country is the full record and CountryParams its key, and the list call returns CountriesParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CountriesParams;
import com.sap.b1wf.interop.diapi.bo.Country;
import com.sap.b1wf.interop.diapi.bo.CountryParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CountriesService extends DIService
{

	/**
	 * Code identifying the countries service class.
	 */
	public static int SERVICE_CODE = 129;

	/**
	 * The CountryParams returned is the key later passed to getCountry or deleteCountry.
	 */
	@Command(201)
	public CountryParams addCountry(Country country)
	{
		return (CountryParams) super.invokeDiService("CountriesService", "AddCountry", 201, country);
	}


	@Command(202)
	public void updateCountry(Country country)
	{
		super.invokeDiService("CountriesService", "UpdateCountry", 202, country);
	}


	@Command(203)
	public void deleteCountry(CountryParams params)
	{
		super.invokeDiService("CountriesService", "DeleteCountry", 203, params);
	}


	/**
	 * Takes no argument and casts the reply to CountriesParams; any other reply type throws
	 * ClassCastException.
	 */
	@Command(206)
	public CountriesParams getCountryList()
	{
		return (CountriesParams) super.invokeDiService("CountriesService", "GetCountryList", 206);
	}


	@Command(200)
	public Country getCountry(CountryParams params)
	{
		return (Country) super.invokeDiService("CountriesService", "GetCountry", 200, params);
	}

}

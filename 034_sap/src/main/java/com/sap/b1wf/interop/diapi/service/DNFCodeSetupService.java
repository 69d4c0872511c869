/*
 * Forwards the DNFCodeSetup operations to the inherited invokeDiService, one method per command
 * code. DNFCodeSetup is the full record, DNFCodeSetupParams its key, and
 * DNFCodeSetupParamsCollection is the list reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DNFCodeSetup;
import com.sap.b1wf.interop.diapi.bo.DNFCodeSetupParams;
import com.sap.b1wf.interop.diapi.bo.DNFCodeSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class DNFCodeSetupService extends DIService
{

	/**
	 * Code identifying this service class.
	 */
	public static int SERVICE_CODE = 140000041;

	/**
	 * The returned DNFCodeSetupParams is the key accepted by deleteDNFCodeSetup and
	 * getDNFCodeSetup.
	 */
	@Command(201)
	public DNFCodeSetupParams addDNFCodeSetup(DNFCodeSetup dnfs)
	{
		return (DNFCodeSetupParams) super.invokeDiService("DNFCodeSetupService", "AddDNFCodeSetup", 201, dnfs);
	}


	@Command(202)
	public void updateDNFCodeSetup(DNFCodeSetup dnfs)
	{
		super.invokeDiService("DNFCodeSetupService", "UpdateDNFCodeSetup", 202, dnfs);
	}


	@Command(203)
	public void deleteDNFCodeSetup(DNFCodeSetupParams params)
	{
		super.invokeDiService("DNFCodeSetupService", "DeleteDNFCodeSetup", 203, params);
	}


	@Command(200)
	public DNFCodeSetup getDNFCodeSetup(DNFCodeSetupParams params)
	{
		return (DNFCodeSetup) super.invokeDiService("DNFCodeSetupService", "GetDNFCodeSetup", 200, params);
	}


	/**
	 * Takes no argument and casts the reply to DNFCodeSetupParamsCollection, so a reply of any
	 * other type throws ClassCastException.
	 */
	@Command(206)
	public DNFCodeSetupParamsCollection getDNFCodeSetupList()
	{
		return (DNFCodeSetupParamsCollection) super.invokeDiService("DNFCodeSetupService", "GetDNFCodeSetupList", 206);
	}

}

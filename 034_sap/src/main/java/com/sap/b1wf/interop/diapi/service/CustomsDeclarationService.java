/*
 * Maps customs declaration create, update, delete and read onto invokeDiService calls.
 * CustomsDeclaration carries the full record and CustomsDeclarationParams its key, which add
 * returns and which delete and get take as input.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CustomsDeclaration;
import com.sap.b1wf.interop.diapi.bo.CustomsDeclarationParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CustomsDeclarationService extends DIService
{

	/**
	 * Code identifying the customs declaration service class.
	 */
	public static int SERVICE_CODE = 283;

	/**
	 * Returns the key of the new declaration, cast to CustomsDeclarationParams, for later get or
	 * delete calls.
	 */
	@Command(201)
	public CustomsDeclarationParams addCustomsDeclaration(CustomsDeclaration customsDeclaration)
	{
		return (CustomsDeclarationParams) super.invokeDiService("CustomsDeclarationService", "AddCustomsDeclaration", 201, customsDeclaration);
	}


	@Command(202)
	public void updateCustomsDeclaration(CustomsDeclaration customsDeclaration)
	{
		super.invokeDiService("CustomsDeclarationService", "UpdateCustomsDeclaration", 202, customsDeclaration);
	}


	@Command(203)
	public void deleteCustomsDeclaration(CustomsDeclarationParams customsDeclarationParams)
	{
		super.invokeDiService("CustomsDeclarationService", "DeleteCustomsDeclaration", 203, customsDeclarationParams);
	}


	/**
	 * Code 200 reads one declaration by key; the reply is cast to CustomsDeclaration and throws
	 * ClassCastException if it is of any other type.
	 */
	@Command(200)
	public CustomsDeclaration getCustomsDeclaration(CustomsDeclarationParams customsDeclarationParams)
	{
		return (CustomsDeclaration) super.invokeDiService("CustomsDeclarationService", "GetCustomsDeclaration", 200, customsDeclarationParams);
	}

}

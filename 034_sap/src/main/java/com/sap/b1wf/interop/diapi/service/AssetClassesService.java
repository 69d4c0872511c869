/*
 * Maps get, add, update, delete and list for asset classes onto invokeDiService, with commands 200
 * to 203 and 206, each matching its @Command value.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetClass;
import com.sap.b1wf.interop.diapi.bo.AssetClassParams;
import com.sap.b1wf.interop.diapi.bo.AssetClassParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetClassesService extends DIService{

	public static int SERVICE_CODE = 1470000032;
	
	/**
	 * The parameter is named exactly like its type. Inside the body Java treats that name as the
	 * variable, so the call passes the argument, not a class reference.
	 */
	@Command(value=200)
	public AssetClass get(AssetClassParams AssetClassParams){
		return (AssetClass) super.invokeDiService("AssetClassesService", "Get", 200, AssetClassParams);
	}
	
	
	@Command(value=201)
	public AssetClassParams add(AssetClass AssetClass){
		return (AssetClassParams) super.invokeDiService("AssetClassesService", "Add", 201, AssetClass);
	}
	
	
	@Command(value=203)
	public void delete(AssetClassParams AssetClassParams){
		super.invokeDiService("AssetClassesService", "Delete", 203, AssetClassParams);
	}
	
	/**
	 * Update is declared after delete but keeps command 202, because declaration order does not
	 * affect the numbers.
	 */
	@Command(value=202)
	public void update(AssetClass AssetClass){
		super.invokeDiService("AssetClassesService", "Update", 202, AssetClass);
	}
	
	
	
	@Command(value=206)
	public AssetClassParamsCollection getList(){
		return (AssetClassParamsCollection) super.invokeDiService("AssetClassesService", "GetList", 206);
	}
}

/*
 * Wraps add, update, delete, get and list for accrual types as one-line calls to invokeDiService,
 * each tagged with a command number that matches its @Command value. The add method yields an
 * AccrualTypeParams key, which delete and get take back in, while update takes the full
 * AccrualType.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AccrualType;
import com.sap.b1wf.interop.diapi.bo.AccrualTypeParams;
import com.sap.b1wf.interop.diapi.bo.AccrualTypesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AccrualTypesService extends DIService{
	
	/**
	 * This value is much larger than most service codes here but still fits within int range.
	 */
	public static int SERVICE_CODE = 540000048;
	
	@Command(value=201)
	public AccrualTypeParams addAccrualType(AccrualType accrualType){
		return (AccrualTypeParams) super.invokeDiService("AccrualTypesService", "AddAccrualType", 201, accrualType);
	}
	
	@Command(value=202)
	public void updateAccrualType(AccrualType accrualType){
		super.invokeDiService("AccrualTypesService", "UpdateAccrualType", 202, accrualType);
	}
	
	@Command(value=203)
	public void deleteAccrualType(AccrualTypeParams accrualTypeParams){
		super.invokeDiService("AccrualTypesService", "DeleteAccrualType", 203, accrualTypeParams);
	}
	
	@Command(value=200)
	public AccrualType getAccrualType(AccrualTypeParams accrualTypeParams){
		return (AccrualType) super.invokeDiService("AccrualTypesService", "GetAccrualType", 200,accrualTypeParams);
	}
	
	@Command(value=206)
	public AccrualTypesParams getAccrualTypeList(){
		// The list call sends only the command number and no payload object.
		return (AccrualTypesParams) super.invokeDiService("AccrualTypesService", "GetAccrualTypeList", 206);
	}
}

/*
 * Maps four account segmentation operations onto invokeDiService calls under the name
 * "AccountSegmentationsService", using commands 200 to 203 for get, add, update and remove. The
 * add method returns the params object that getByParams and remove expect as their key.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AccountSegmentation;
import com.sap.b1wf.interop.diapi.bo.AccountSegmentationParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AccountSegmentationsService extends DIService{
	
	public static int SERVICE_CODE = 142;
	
	/**
	 * The annotation value and the number passed to invokeDiService are both 200, and changing one
	 * without the other makes them disagree.
	 */
	@Command(value=200)
	public AccountSegmentation getByParams(AccountSegmentationParams accountSegmentationParams){
		return (AccountSegmentation) super.invokeDiService("AccountSegmentationsService", "GetByParams", 200, accountSegmentationParams);
	}
	
	
	@Command(value=201)
	public AccountSegmentationParams add(AccountSegmentation accountSegmentation){
		return (AccountSegmentationParams) super.invokeDiService("AccountSegmentationsService", "Add", 201, accountSegmentation);
	}
	
	@Command(value=202)
	public void update(AccountSegmentation accountSegmentation){
		super.invokeDiService("AccountSegmentationsService", "Update", 202, accountSegmentation);
	}
	
	
	@Command(value=203)
	public void remove(AccountSegmentationParams accountSegmentationParams){
		super.invokeDiService("AccountSegmentationsService", "Remove", 203, accountSegmentationParams);
	}
	
}

/*
 * Adds, updates, deletes and reads an OriginalItem through invokeDiService under the name
 * "AlternativeItemsService", with commands 200 to 203. The add method returns the
 * OriginalItemParams key that deleteItem and getItem accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.OriginalItem;
import com.sap.b1wf.interop.diapi.bo.OriginalItemParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AlternativeItemsService extends DIService{

	public static int SERVICE_CODE = 107;
	
	@Command(value=201)
	public OriginalItemParams addItem(OriginalItem originalItem){
		return (OriginalItemParams) super.invokeDiService("AlternativeItemsService", "AddItem", 201, originalItem);
	}
	
	@Command(value=202)
	public void updateItem(OriginalItem originalItem){
		super.invokeDiService("AlternativeItemsService", "UpdateItem", 202, originalItem);
	}
	
	@Command(value=203)
	public void deleteItem(OriginalItemParams originalItemParams){
		super.invokeDiService("AlternativeItemsService", "DeleteItem", 203, originalItemParams);
	}
	
	
	/**
	 * Get is declared last but still uses command 200, so the order of the methods in the class
	 * has no link to their numbers.
	 */
	@Command(value=200)
	public OriginalItem getItem(OriginalItemParams originalItemParams){
		return (OriginalItem) super.invokeDiService("AlternativeItemsService", "GetItem", 200, originalItemParams);
	}
}

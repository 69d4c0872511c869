/*
 * Offers create, read, update and delete for item groups, each forwarding to the inherited
 * invokeDiService with the service name, an operation string and the method's @Command code.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ItemGroupParams;
import com.sap.b1wf.interop.diapi.bo.ItemGroups;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ItemGroupsService extends DIService {
	
	public static int SERVICE_CODE = 52;
	
	@Command(value=201)
	public ItemGroupParams add(ItemGroups parameterObject) {
		return (ItemGroupParams) super.invokeDiService("ItemGroupsService", "Add", 201, parameterObject);
	}

	@Command(value=202)
	public void update(ItemGroups parameterObject) {
		super.invokeDiService("ItemGroupsService", "Update", 202, parameterObject);
	}
	
	/**
	 * The operation string here is Delete, not Remove as in ItemsService, although the code is
	 * still 203.
	 */
	@Command(value=203)
	public void delete(ItemGroupParams params) {
		super.invokeDiService("ItemGroupsService", "Delete", 203, params);
	}
	
	@Command(value=200)
	public ItemGroups get(ItemGroupParams params) {
		return (ItemGroups) super.invokeDiService("ItemGroupsService", "Get", 200, params);
	}
	

}

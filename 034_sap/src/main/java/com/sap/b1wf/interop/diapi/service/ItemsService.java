/*
 * Forwards item operations to the inherited invokeDiService: add and getByParams return typed
 * results through a cast, while update, remove and cancel return nothing. Each call repeats its
 * @Command number as the third argument.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Item;
import com.sap.b1wf.interop.diapi.bo.ItemParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ItemsService extends DIService {
	
	public static int SERVICE_CODE = 4;
	
	@Command(value=201)
	public ItemParams add(Item item) {
		return (ItemParams) super.invokeDiService("ItemsService", "Add", 201, item);
	}

	
	/**
	 * A null result from the service survives the cast and reaches the caller as null.
	 */
	@Command(value=200)
	public Item getByParams(ItemParams itemParams) {
		return (Item) super.invokeDiService("ItemsService", "GetByParams", 200, itemParams);
	}

	
	@Command(value=202)
	public void update(Item item) {
		super.invokeDiService("ItemsService", "Update", 202, item);
	}

	
	@Command(value=203)
	public void remove(ItemParams itemParams) {
		super.invokeDiService("ItemsService", "Remove", 203, itemParams);
	}

	
	@Command(value=205)
	public void cancel(ItemParams itemParams) {
		super.invokeDiService("ItemsService", "Cancel", 205, itemParams);
	}


	
	

}

/*
 * Exposes account category operations as typed Java methods. Each one forwards to the inherited
 * invokeDiService with the service name, an operation name and a numeric command, then casts
 * whatever comes back to its declared return type. No state is kept between calls, so the methods
 * can be called in any order. The params object returned by addCategory is the same type that
 * getCategory and deleteCategory take as their key.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AccountCategoriesParams;
import com.sap.b1wf.interop.diapi.bo.AccountCategory;
import com.sap.b1wf.interop.diapi.bo.AccountCategoryParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AccountCategoryService extends DIService{
	
	/**
	 * Service-level code, kept apart from the per-method command numbers below.
	 */
	public static int SERVICE_CODE = 238;
	
	@Command(value=201)
	public AccountCategoryParams addCategory(AccountCategory accountCategory){
		// If the call returns any other type, this cast throws ClassCastException.
		return (AccountCategoryParams) super.invokeDiService("AccountCategoryService", "AddCategory", 201, accountCategory);
	}
	
	
	@Command(value=202)
	public void updateCategory(AccountCategory accountCategory){
		super.invokeDiService("AccountCategoryService", "UpdateCategory", 202, accountCategory);
	}
	
	@Command(value=203)
	public void deleteCategory(AccountCategoryParams accountCategoryParams){
		super.invokeDiService("AccountCategoryService", "DeleteCategory", 203, accountCategoryParams);
	}
	

	@Command(value=200)
	public AccountCategory getCategory(AccountCategoryParams accountCategoryParams){
		return (AccountCategory) super.invokeDiService("AccountCategoryService", "GetCategory", 200, accountCategoryParams);
	}
	
	
	@Command(value=206)
	public AccountCategoriesParams getCategoryList(){
		// The list call sends only the command number, with no payload object.
		return (AccountCategoriesParams) super.invokeDiService("AccountCategoryService", "GetCategoryList", 206);
	}
	
}

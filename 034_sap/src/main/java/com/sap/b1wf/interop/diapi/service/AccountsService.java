/*
 * Sends an opening-balance account and a GL accounts object together in one invokeDiService call
 * under command 200, and returns nothing.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.GLAccounts;
import com.sap.b1wf.interop.diapi.bo.OpenningBalanceAccount;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AccountsService extends DIService{

	public static int SERVICE_CODE = 1001;
	
	@Command(value=200)
	public void createOpenBalance(OpenningBalanceAccount openningBalanceAccount, 
			GLAccounts glAccounts){
		
		// The two objects are passed in declaration order, opening balance first.
		super.invokeDiService("AccountsService", "CreateOpenBalance", 200, openningBalanceAccount, glAccounts);
	}
}

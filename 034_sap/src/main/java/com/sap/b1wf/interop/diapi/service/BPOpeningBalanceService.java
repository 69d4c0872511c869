/*
 * Sends one "CreateOpenBalance" request to "BPOpeningBalanceService", carrying an
 * OpenningBalanceAccount and BPCodes together.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BPCodes;
import com.sap.b1wf.interop.diapi.bo.OpenningBalanceAccount;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BPOpeningBalanceService extends DIService { 

	public static int SERVICE_CODE = 1002;

     @Command(200)
     public void createOpenBalance(OpenningBalanceAccount openningBalanceAccount, BPCodes bpCodes){

	 // Both objects are passed after the code, in this order. Here code 200 means
	 // CreateOpenBalance, not Get, so the codes only mean something within a single service.
	 super.invokeDiService("BPOpeningBalanceService", "CreateOpenBalance" , 200, openningBalanceAccount, bpCodes);

	
     }

}

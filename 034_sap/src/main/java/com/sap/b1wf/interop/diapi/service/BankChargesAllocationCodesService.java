/*
 * Wraps "BankChargesAllocationCodesService". Each method forwards an entity-named operation string
 * and a command code to invokeDiService, and casts the reply where a result is expected.
 * BankChargesAllocationCodeParams is the key for get, delete and setDefault, and add returns one.
 * BankChargesAllocationCode carries the full record for add and update. Beyond the usual five
 * operations, this service also accepts "SetDefaultBankChargesAllocationCode" under code 207.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BankChargesAllocationCode;
import com.sap.b1wf.interop.diapi.bo.BankChargesAllocationCodeParams;
import com.sap.b1wf.interop.diapi.bo.BankChargesAllocationCodesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BankChargesAllocationCodesService extends DIService { 

	public static int SERVICE_CODE = 239;

     @Command(201)
     public BankChargesAllocationCodeParams addBankChargesAllocationCode(BankChargesAllocationCode bankChargesAllocationCode){

	  // The cast assumes that the Add reply is a single BankChargesAllocationCodeParams; any other
	  // type throws ClassCastException.
	  return (BankChargesAllocationCodeParams) super.invokeDiService("BankChargesAllocationCodesService", "AddBankChargesAllocationCode" , 201, bankChargesAllocationCode);
     }

     @Command(202)
     public void updateBankChargesAllocationCode(BankChargesAllocationCode bankChargesAllocationCode){

	 super.invokeDiService("BankChargesAllocationCodesService", "UpdateBankChargesAllocationCode" , 202, bankChargesAllocationCode);

	
     }

     @Command(203)
     public void deleteBankChargesAllocationCode(BankChargesAllocationCodeParams bankChargesAllocationCodeParams){

	 super.invokeDiService("BankChargesAllocationCodesService", "DeleteBankChargesAllocationCode" , 203, bankChargesAllocationCodeParams);

	
     }

     @Command(200)
     public BankChargesAllocationCode getBankChargesAllocationCode(BankChargesAllocationCodeParams bankChargesAllocationCodeParams){

	  return (BankChargesAllocationCode) super.invokeDiService("BankChargesAllocationCodesService", "GetBankChargesAllocationCode" , 200, bankChargesAllocationCodeParams);
     }

     @Command(206)
     public BankChargesAllocationCodesParams getBankChargesAllocationCodeList(){

	  // The list reply is cast to the plural BankChargesAllocationCodesParams, and the request has
	  // no filter.
	  return (BankChargesAllocationCodesParams) super.invokeDiService("BankChargesAllocationCodesService", "GetBankChargesAllocationCodeList" , 206);
     }

     /**
      * Code 207 is used only by this method. It takes a key like delete does, but sends a
      * different operation, so the choice between marking a code as default and removing it
      * depends entirely on which method is called.
      */
     @Command(207)
     public void setDefaultBankChargesAllocationCode(BankChargesAllocationCodeParams bankChargesAllocationCodeParams){

	 // The reply is discarded, so the caller gets nothing back to confirm which code is now the
	 // default.
	 super.invokeDiService("BankChargesAllocationCodesService", "SetDefaultBankChargesAllocationCode" , 207, bankChargesAllocationCodeParams);

	
     }

}

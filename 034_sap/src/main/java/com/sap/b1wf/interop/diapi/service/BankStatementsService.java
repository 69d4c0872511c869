/*
 * Gives typed access to "BankStatementsService". Add, update, delete and get use codes 201, 202,
 * 203 and 200 with entity-named operation strings. Unlike most wrappers, the list call under code
 * 206 takes a BankStatementsFilter, which is forwarded as its payload. Single statements are keyed
 * by BankStatementParams, and the list reply is cast to BankStatementsParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BankStatement;
import com.sap.b1wf.interop.diapi.bo.BankStatementParams;
import com.sap.b1wf.interop.diapi.bo.BankStatementsFilter;
import com.sap.b1wf.interop.diapi.bo.BankStatementsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BankStatementsService extends DIService { 

	public static int SERVICE_CODE = 10000003;

     @Command(201)
     public BankStatementParams addBankStatement(BankStatement bankStatement){

	  // The returned key has the same type that getBankStatement and deleteBankStatement take.
	  return (BankStatementParams) super.invokeDiService("BankStatementsService", "AddBankStatement" , 201, bankStatement);
     }

     @Command(202)
     public void updateBankStatement(BankStatement bankStatement){

	 super.invokeDiService("BankStatementsService", "UpdateBankStatement" , 202, bankStatement);

	
     }

     @Command(203)
     public void deleteBankStatement(BankStatementParams bankStatementParams){

	 super.invokeDiService("BankStatementsService", "DeleteBankStatement" , 203, bankStatementParams);

	
     }

     @Command(200)
     public BankStatement getBankStatement(BankStatementParams bankStatementParams){

	  return (BankStatement) super.invokeDiService("BankStatementsService", "GetBankStatement" , 200, bankStatementParams);
     }

     @Command(206)
     public BankStatementsParams getBankStatementList(BankStatementsFilter bankStatementsFilter){

	  // The filter is passed through unchanged, and the reply is cast to the plural
	  // BankStatementsParams.
	  return (BankStatementsParams) super.invokeDiService("BankStatementsService", "GetBankStatementList" , 206, bankStatementsFilter);
     }

}

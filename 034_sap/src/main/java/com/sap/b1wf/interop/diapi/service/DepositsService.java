/*
 * Forwards deposit operations to the inherited invokeDiService using the service name
 * "DepositsService", an operation name and the code from each method's @Command annotation.
 * addDeposit returns the DepositParams key that getDeposit and cancelDeposit take. updateDeposit
 * takes the full Deposit, and getDepositList takes nothing. cancelCheckRow takes its own
 * CancelCheckRowParams type rather than a deposit key. SERVICE_CODE is the only field, so no state
 * is shared between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CancelCheckRowParams;
import com.sap.b1wf.interop.diapi.bo.Deposit;
import com.sap.b1wf.interop.diapi.bo.DepositParams;
import com.sap.b1wf.interop.diapi.bo.DepositsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on deposit master data.
 */

public class DepositsService extends DIService {
	/**
	 * Service code of the DepositsService
	 */
	public static int SERVICE_CODE = 25;
	
	/**
	 * This function allows the user to get the deposit according to the deposit parameters.
	 * @param depositParams the path parameters for the deposit.
	 * @return Deposit the deposit object.
	 */
	@Command(200)
	public Deposit getDeposit(DepositParams depositParams) {
		// A null result is returned as null, and an object that is not a Deposit throws
		// ClassCastException at this cast.
		return (Deposit) super.invokeDiService("DepositsService", "GetDeposit", 200, depositParams);
	}
	
	/**
	 * This function allows the user to add a deposit.
	 * @param deposit the deposit object.
	 * @return DepositParams the path parameters for the deposit.
	 */
	@Command(201)
	public DepositParams addDeposit(Deposit deposit) {
		// The returned key is the argument that getDeposit and cancelDeposit expect.
		return (DepositParams) super.invokeDiService("DepositsService", "AddDeposit", 201, deposit);
	}
	
	/**
	 * This function allows the user to update a deposit.
	 * @param deposit the deposit object.
	 * @return void
	 */
	@Command(202)
	public void updateDeposit(Deposit deposit) {
		// Takes the whole Deposit; any result of the call is discarded.
		super.invokeDiService("DepositsService", "UpdateDeposit", 202, deposit);
	}
	
	/**
	 * This function allows the user to cancel a deposit.
	 * @param depositParams the path parameters for the deposit.
	 * @return void
	 */
	@Command(205)
	public void cancelDeposit(DepositParams depositParams) {
		// Deposits have cancel under code 205 but no delete method under 203.
		super.invokeDiService("DepositsService", "CancelDeposit", 205, depositParams);
	}
	
	/**
	 * This function allows the user to receive all the deposit's parameters.
	 * @return DepositsParams the path parameters for the deposits.
	 */
	@Command(206)
	public DepositsParams getDepositList() {
		// No argument is sent, so the three-argument form of invokeDiService is used.
		return (DepositsParams) super.invokeDiService("DepositsService", "GetDepositList", 206);
	}
	
	/**
	 * This function allows you to cancel a check row in a deposit.
	 * @param cancelCheckRowParams the check row parameters for the deposit.
	 * @return void
	 */
	@Command(207)
	public void cancelCheckRow(CancelCheckRowParams cancelCheckRowParams) {
		// Code 207 here means CancelCheckRow, while in the delivery and down payment services 207
		// means Reopen, so a code only has meaning together with its service name.
		super.invokeDiService("DepositsService", "CancelCheckRow", 207, cancelCheckRowParams);
	}
}

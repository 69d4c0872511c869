/*
 * Sends State add, update, delete, get and list commands to invokeDiService under "StatesService".
 * Single states are keyed by StateParams, and the list uses the plural type StatesParams. Each
 * method repeats its @Command number in the call.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.State;
import com.sap.b1wf.interop.diapi.bo.StateParams;
import com.sap.b1wf.interop.diapi.bo.StatesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Handles the StatesService Object.
 */
public class StatesService extends DIService {

	/**
	 * Shared static code for the states service.
	 */
	public static int SERVICE_CODE = 130;

	/**
	 * Add a Single State
	 */
	@Command(201)
	public StateParams addState(final State state) {
		// Add passes the full State and casts the reply to the StateParams key used by deleteState
		// and getState.
		return (StateParams) super.invokeDiService("StatesService", "AddState", 201, state);
	}
	
	/**
	 * Updates a Single State
	 */
	@Command(202)
	public void updateState(final State state) {
		super.invokeDiService("StatesService", "UpdateState", 202, state);
	}
	
	/**
	 * Deletes a Single State
	 */
	@Command(203)
	public void deleteState(final StateParams stateParams) {
		super.invokeDiService("StatesService", "DeleteState", 203, stateParams);
	}
	
	/**
	 * Retrieves a Single State
	 */
	@Command(200)
	public State getState(final StateParams stateParams) {
		return (State) super.invokeDiService("StatesService", "GetState", 200, stateParams);
	}
	
	/**
	 * Retrieves a list of States
	 */
	@Command(206)
	public StatesParams getStateList() {
		// Command 206 takes no input, so only the service and operation names go with it.
		return (StatesParams) super.invokeDiService("StatesService", "GetStateList", 206);
	}



}

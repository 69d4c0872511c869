/*
 * Exposes external calls through invokeDiService on "ExternalCallsService": send, update and
 * fetch. Each passes its @Command number as the third argument.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ExternalCall;
import com.sap.b1wf.interop.diapi.bo.ExternalCallParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ExternalCallsService extends DIService {

	public static int SERVICE_CODE = 10000020;

	/**
	 * Sending uses the add code 201 and returns the ExternalCallParams key that getCall accepts.
	 */
	@Command(201)
	public ExternalCallParams sendCall(ExternalCall externalCall) {
		return (ExternalCallParams) super.invokeDiService(
				"ExternalCallsService", "SendCall", 201, externalCall);
	}

	@Command(202)
	public void updateCall(ExternalCall externalCall) {
		super.invokeDiService("ExternalCallsService", "UpdateCall", 202, externalCall);
	}

	/**
	 * A null result passes through the cast. A wrong type throws ClassCastException.
	 */
	@Command(200)
	public ExternalCall getCall(ExternalCallParams externalCallParams) {
		return (ExternalCall) super.invokeDiService("ExternalCallsService",
				"GetCall", 200, externalCallParams);
	}

}

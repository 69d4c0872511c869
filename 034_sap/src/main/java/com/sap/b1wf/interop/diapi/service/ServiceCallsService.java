/*
 * Forwards ServiceCall operations to invokeDiService under the name "ServiceCallsService". The
 * operation names are short verbs ("Add", "Update", "Remove", "GetByParams", "Close") rather than
 * names that include the entity. There is no list command, and close uses command 204 alongside
 * the usual 200–203. Only add and getByParams return values.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceCall;
import com.sap.b1wf.interop.diapi.bo.ServiceCallParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Service used to handle ServiceCalls
 */
public class ServiceCallsService extends DIService {

	/**
	 * Static code that identifies this service and is shared by all instances.
	 */
	public static int SERVICE_CODE = 191;

	/**
	 * This command adds ServiceCalls
	 */
	@Command(201)
	public ServiceCallParams add(final ServiceCall serviceCall) {
		// The ServiceCallParams returned by add is the same type that remove, getByParams and
		// close take as their key.
		return (ServiceCallParams) super.invokeDiService("ServiceCallsService", "Add", 201,
				serviceCall);
	}
	
	/**
	 * This command updates ServiceCalls
	 */
	@Command(202)
	public void update(final ServiceCall serviceCall) {
		super.invokeDiService("ServiceCallsService", "Update", 202, serviceCall);
	}
	
	/**
	 * This command removes ServiceCalls
	 */
	@Command(203)
	public void remove(final ServiceCallParams serviceCallParams) {
		super.invokeDiService("ServiceCallsService", "Remove", 203, serviceCallParams);
	}
	
	/**
	 * This command gets ServiceCalls
	 */
	@Command(200)
	public ServiceCall getByParams(final ServiceCallParams serviceCallParams) {
		return (ServiceCall) super.invokeDiService("ServiceCallsService", "GetByParams", 200,
				serviceCallParams);
	}
	
	/**
	 * This command closes ServiceCalls
	 */
	@Command(204)
	public void close(final ServiceCallParams serviceCallParams) {
		// Close has its own number, 204, separate from remove (203), so the two reach different
		// operations.
		super.invokeDiService("ServiceCallsService", "Close", 204, serviceCallParams);
	}



}

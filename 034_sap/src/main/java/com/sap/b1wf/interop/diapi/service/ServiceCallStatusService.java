/*
 * Exposes five ServiceCallStatus operations as methods tagged with @Command. Each method only
 * forwards to the inherited invokeDiService, passing the literal name "ServiceCallStatusService",
 * an operation name and the same number as its annotation. Add and get pass an object and cast the
 * returned value, while update and delete pass their argument and ignore any result. No instance
 * state is held, so the methods can be called in any order.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceCallStatus;
import com.sap.b1wf.interop.diapi.bo.ServiceCallStatusParams;
import com.sap.b1wf.interop.diapi.bo.ServiceCallStatusParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Service used to handle ServiceCallStatus
 */
public class ServiceCallStatusService extends DIService {

	/**
	 * Class-wide code for this service, separate from the per-method command numbers; being
	 * static, it is shared by every instance.
	 */
	public static int SERVICE_CODE = 167;

	/**
	 * This command adds ServiceCallStatus
	 */
	@Command(201)
	public ServiceCallStatusParams addServiceCallStatus(final ServiceCallStatus serviceCallStatus) {
		// Each call repeats its annotation's number (201 here), so keep the two in step when
		// editing; a returned object of another type makes the cast throw ClassCastException, and
		// a null passes through as null.
		return (ServiceCallStatusParams) super.invokeDiService("ServiceCallStatusService",
				"AddServiceCallStatus", 201, serviceCallStatus);
	}
	
	/**
	 * This command updates ServiceCallStatus
	 */
	@Command(202)
	public void updateServiceCallStatus(final ServiceCallStatus serviceCallStatus) {
		super.invokeDiService("ServiceCallStatusService", "UpdateServiceCallStatus", 202, serviceCallStatus);
	}
	
	/**
	 * This command deletes ServiceCallStatus
	 */
	@Command(203)
	public void deleteServiceCallStatus(final ServiceCallStatusParams serviceCallStatusParams) {
		super.invokeDiService("ServiceCallStatusService", "DeleteServiceCallStatus", 203, serviceCallStatusParams);
	}
	
	/**
	 * This command gets ServiceCallStatus
	 */
	@Command(200)
	public ServiceCallStatus getServiceCallStatus(final ServiceCallStatusParams serviceCallStatusParams) {
		return (ServiceCallStatus) super.invokeDiService("ServiceCallStatusService",
				"GetServiceCallStatus", 200, serviceCallStatusParams);
	}
	
	/**
	 * This command gets the list of ServiceCallStatus
	 */
	@Command(206)
	public ServiceCallStatusParamsCollection getServiceCallStatusList() {
		// Listing takes no argument, so it uses the invokeDiService form that carries only the two
		// names and command 206.
		return (ServiceCallStatusParamsCollection) super.invokeDiService(
				"ServiceCallStatusService", "GetServiceCallStatusList", 206);
	}



}

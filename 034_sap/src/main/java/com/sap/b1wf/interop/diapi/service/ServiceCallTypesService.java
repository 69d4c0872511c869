/*
 * Wraps ServiceCallType operations in the same pattern as the other services here: each method
 * calls invokeDiService with "ServiceCallTypesService", an operation name and its @Command number.
 * The service name is plural, while the operation names use the singular "ServiceCallType". Add
 * returns a params object that identifies the new record, and get and delete take that same params
 * type. Update and delete return nothing.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceCallType;
import com.sap.b1wf.interop.diapi.bo.ServiceCallTypeParams;
import com.sap.b1wf.interop.diapi.bo.ServiceCallTypeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Service used to handle ServiceCallType
 */
public class ServiceCallTypesService extends DIService {

	/**
	 * Static service code read at class level; it is distinct from the 200–206 command numbers
	 * used below.
	 */
	public static int SERVICE_CODE = 168;

	/**
	 * This command adds ServiceCallType
	 */
	@Command(201)
	public ServiceCallTypeParams addServiceCallType(final ServiceCallType serviceCallType) {
		// The cast to ServiceCallTypeParams relies on the add operation returning that type, and
		// any other type throws ClassCastException here.
		return (ServiceCallTypeParams) super.invokeDiService("ServiceCallTypesService",
				"AddServiceCallType", 201, serviceCallType);
	}
	
	/**
	 * This command updates ServiceCallType
	 */
	@Command(202)
	public void updateServiceCallType(final ServiceCallType serviceCallType) {
		super.invokeDiService("ServiceCallTypesService", "UpdateServiceCallType", 202, serviceCallType);
	}
	
	/**
	 * This command deletes ServiceCallType
	 */
	@Command(203)
	public void deleteServiceCallType(final ServiceCallTypeParams serviceCallTypeParams) {
		super.invokeDiService("ServiceCallTypesService", "DeleteServiceCallType", 203, serviceCallTypeParams);
	}
	
	/**
	 * This command gets ServiceCallType
	 */
	@Command(200)
	public ServiceCallType getServiceCallType(final ServiceCallTypeParams serviceCallTypeParams) {
		return (ServiceCallType) super.invokeDiService("ServiceCallTypesService",
				"GetServiceCallType", 200, serviceCallTypeParams);
	}
	
	/**
	 * This command gets the list of ServiceCallType
	 */
	@Command(206)
	public ServiceCallTypeParamsCollection getServiceCallTypeList() {
		// The list comes back as a ServiceCallTypeParamsCollection, so it holds params objects
		// rather than full ServiceCallType records.
		return (ServiceCallTypeParamsCollection) super.invokeDiService(
				"ServiceCallTypesService", "GetServiceCallTypeList", 206);
	}



}

/*
 * Maps ServiceGroup add, update, delete, get and list to invokeDiService calls under
 * "ServiceGroupsService". Each call reuses its @Command number as an argument. Single records are
 * keyed by ServiceGroupParams. The list result is the plural type ServiceGroupsParams rather than
 * a class named Collection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceGroup;
import com.sap.b1wf.interop.diapi.bo.ServiceGroupParams;
import com.sap.b1wf.interop.diapi.bo.ServiceGroupsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Defines the service group details
 */
public class ServiceGroupsService extends DIService {

	/**
	 * Class-level service code; as a static field it is not tied to any one instance.
	 */
	public static int SERVICE_CODE = 255;

	/**
	 * This command adds ServiceGroup
	 */
	@Command(201)
	public ServiceGroupParams addServiceGroup(final ServiceGroup serviceGroup) {
		// The returned value is cast to ServiceGroupParams, and that same type is what delete and
		// get expect.
		return (ServiceGroupParams) super.invokeDiService("ServiceGroupsService",
				"AddServiceGroup", 201, serviceGroup);
	}
	
	/**
	 * This command updates ServiceGroup
	 */
	@Command(202)
	public void updateServiceGroup(final ServiceGroup serviceGroup) {
		super.invokeDiService("ServiceGroupsService", "UpdateServiceGroup", 202, serviceGroup);
	}
	
	/**
	 * This command deletes ServiceGroup
	 */
	@Command(203)
	public void deleteServiceGroup(final ServiceGroupParams serviceGroupParams) {
		super.invokeDiService("ServiceGroupsService", "DeleteServiceGroup", 203, serviceGroupParams);
	}
	
	/**
	 * This command gets ServiceGroup
	 */
	@Command(200)
	public ServiceGroup getServiceGroup(final ServiceGroupParams serviceGroupParams) {
		return (ServiceGroup) super.invokeDiService("ServiceGroupsService", "GetServiceGroup", 200,
				serviceGroupParams);
	}
	
	/**
	 * This command gets the list of ServiceGroup
	 */
	@Command(206)
	public ServiceGroupsParams getServiceGroupList() {
		// This call takes no argument and casts its result to ServiceGroupsParams, the plural
		// type.
		return (ServiceGroupsParams) super.invokeDiService("ServiceGroupsService",
				"GetServiceGroupList", 206);
	}



}

/*
 * Forwards add, update, delete, get and list on service call origin records to invokeDiService,
 * naming the service and operation and passing the command code. Add returns a
 * ServiceCallOriginParams, the key that get and delete accept. List returns those keys as a
 * collection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceCallOrigin;
import com.sap.b1wf.interop.diapi.bo.ServiceCallOriginParams;
import com.sap.b1wf.interop.diapi.bo.ServiceCallOriginParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ServiceCallOriginsService extends DIService {
	
	/**
	 * Static code kept apart from the command codes below; unused within this class.
	 */
	public static int SERVICE_CODE = 192;
	
	@Command(201)
	public ServiceCallOriginParams addServiceCallOrigin(ServiceCallOrigin serviceCallOrigin) {
		return (ServiceCallOriginParams) super.invokeDiService("ServiceCallOriginsService", "AddServiceCallOrigin", 201, serviceCallOrigin);
	}

	@Command(202)
	public void updateServiceCallOrigin(ServiceCallOrigin serviceCallOrigin) {
		// Update takes the full ServiceCallOrigin and discards any value the call returns.
		super.invokeDiService("ServiceCallOriginsService", "UpdateServiceCallOrigin", 202, serviceCallOrigin);
	}

	@Command(203)
	public void deleteServiceCallOrigin(ServiceCallOriginParams serviceCallOriginParam) {
		super.invokeDiService("ServiceCallOriginsService", "DeleteServiceCallOrigin", 203, serviceCallOriginParam);
	}

	@Command(200)
	public ServiceCallOrigin getServiceCallOrigin(ServiceCallOriginParams serviceCallOriginParam) {
		return (ServiceCallOrigin) super.invokeDiService("ServiceCallOriginsService", "GetServiceCallOrigin", 200, serviceCallOriginParam);
	}

	@Command(206)
	public ServiceCallOriginParamsCollection getServiceCallOriginList() {
		// Calls the overload with no payload and casts to the collection type, so any other return
		// type fails with ClassCastException.
		return (ServiceCallOriginParamsCollection) super.invokeDiService("ServiceCallOriginsService", "GetServiceCallOriginList", 206);
	}

}

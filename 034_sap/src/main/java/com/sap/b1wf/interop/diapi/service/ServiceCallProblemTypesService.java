/*
 * Exposes problem-type maintenance for service calls: add, update, delete, get and list, each a
 * single invokeDiService call. The codes follow the shared 200 get, 201 add, 202 update, 203
 * delete and 206 list pattern of the other setup services. The ServiceCallProblemTypeParams
 * returned by add is the handle that get and delete accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceCallProblemType;
import com.sap.b1wf.interop.diapi.bo.ServiceCallProblemTypeParams;
import com.sap.b1wf.interop.diapi.bo.ServiceCallProblemTypeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ServiceCallProblemTypesService extends DIService {
	
	/**
	 * Static code distinct from the per-method command codes; no method in this class reads it.
	 */
	public static int SERVICE_CODE = 169;
	
	@Command(201)
	public ServiceCallProblemTypeParams addServiceCallProblemType(ServiceCallProblemType serviceCallProblemType) {
		return (ServiceCallProblemTypeParams) super.invokeDiService("ServiceCallProblemTypesService", "AddServiceCallProblemType", 201, serviceCallProblemType);
	}

	@Command(202)
	public void updateServiceCallProblemType(ServiceCallProblemType serviceCallProblemType) {
		super.invokeDiService("ServiceCallProblemTypesService", "UpdateServiceCallProblemType", 202, serviceCallProblemType);
	}

	@Command(203)
	public void deleteServiceCallProblemType(ServiceCallProblemTypeParams serviceCallProblemTypeParam) {
		// Delete is addressed by the params key. Nothing is returned, so failure can only surface
		// as an exception.
		super.invokeDiService("ServiceCallProblemTypesService", "DeleteServiceCallProblemType", 203, serviceCallProblemTypeParam);
	}

	@Command(200)
	public ServiceCallProblemType getServiceCallProblemType(ServiceCallProblemTypeParams serviceCallProblemTypeParam) {
		// Returns the full ServiceCallProblemType; a null from invokeDiService is passed back
		// unchanged.
		return (ServiceCallProblemType) super.invokeDiService("ServiceCallProblemTypesService", "GetServiceCallProblemType", 200, serviceCallProblemTypeParam);
	}

	@Command(206)
	public ServiceCallProblemTypeParamsCollection getServiceCallProblemTypeList() {
		return (ServiceCallProblemTypeParamsCollection) super.invokeDiService("ServiceCallProblemTypesService", "GetServiceCallProblemTypeList", 206);
	}

}

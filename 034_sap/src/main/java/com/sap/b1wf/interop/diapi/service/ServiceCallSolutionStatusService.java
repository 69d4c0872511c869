/*
 * Manages service call solution status records through invokeDiService with add, update, delete,
 * get and list. Each method passes the fixed service name, its operation name and a command code
 * equal to its @Command value. Add returns ServiceCallSolutionStatusParams, the same key type that
 * get and delete take, and list returns a collection of them.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ServiceCallSolutionStatus;
import com.sap.b1wf.interop.diapi.bo.ServiceCallSolutionStatusParams;
import com.sap.b1wf.interop.diapi.bo.ServiceCallSolutionStatusParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ServiceCallSolutionStatusService extends DIService {
	
	/**
	 * Static code separate from the 200-206 command codes and unused by the methods below.
	 */
	public static int SERVICE_CODE = 188;
	
	@Command(201)
	public ServiceCallSolutionStatusParams addServiceCallSolutionStatus(ServiceCallSolutionStatus serviceCallSolutionStatus) {
		// The literal 201 must stay equal to the annotation value. The cast fails with
		// ClassCastException if invokeDiService returns another type.
		return (ServiceCallSolutionStatusParams) super.invokeDiService("ServiceCallSolutionStatusService", "AddServiceCallSolutionStatus", 201, serviceCallSolutionStatus);
	}

	@Command(202)
	public void updateServiceCallSolutionStatus(ServiceCallSolutionStatus serviceCallSolutionStatus) {
		super.invokeDiService("ServiceCallSolutionStatusService", "UpdateServiceCallSolutionStatus", 202, serviceCallSolutionStatus);
	}

	@Command(203)
	public void deleteServiceCallSolutionStatus(ServiceCallSolutionStatusParams serviceCallSolutionStatusParam) {
		super.invokeDiService("ServiceCallSolutionStatusService", "DeleteServiceCallSolutionStatus", 203, serviceCallSolutionStatusParam);
	}

	@Command(200)
	public ServiceCallSolutionStatus getServiceCallSolutionStatus(ServiceCallSolutionStatusParams serviceCallSolutionStatusParam) {
		return (ServiceCallSolutionStatus) super.invokeDiService("ServiceCallSolutionStatusService", "GetServiceCallSolutionStatus", 200, serviceCallSolutionStatusParam);
	}

	@Command(206)
	public ServiceCallSolutionStatusParamsCollection getServiceCallSolutionStatusList() {
		// The list call sends no argument and returns only the keys. Each full record needs a
		// further get with one of them.
		return (ServiceCallSolutionStatusParamsCollection) super.invokeDiService("ServiceCallSolutionStatusService", "GetServiceCallSolutionStatusList", 206);
	}

}

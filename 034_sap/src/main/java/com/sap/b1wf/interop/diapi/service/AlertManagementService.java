/*
 * Exposes get, update, add and list for alert management through invokeDiService, using commands
 * 101 to 104 instead of the 200-range numbers most neighbouring services use. Each annotation
 * value matches the number passed in its call.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AlertManagement;
import com.sap.b1wf.interop.diapi.bo.AlertManagementParams;
import com.sap.b1wf.interop.diapi.bo.AlertManagementParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AlertManagementService extends DIService{

	public static int SERVICE_CODE = 80;
	
	@Command(value=101)
	public AlertManagement getAlertManagement(AlertManagementParams alertManagementParams){
		return (AlertManagement) super.invokeDiService("AlertManagementService", "GetAlertManagement", 101, alertManagementParams);
	}
	
	@Command(value=102)
	public void updateAlertManagement(AlertManagement alertManagement){
		super.invokeDiService("AlertManagementService", "UpdateAlertManagement", 102, alertManagement);
	}
	
	@Command(value=103)
	public AlertManagementParams addAlertManagement(AlertManagement alertManagement){
		return (AlertManagementParams) super.invokeDiService("AlertManagementService", "AddAlertManagement", 103, alertManagement);
	}
	
	/**
	 * The list call takes the same AlertManagementParams type as the single get, and casts the
	 * reply to AlertManagementParamsCollection. If the service returns any other type, the cast
	 * throws ClassCastException.
	 */
	@Command(value=104)
	public AlertManagementParamsCollection getAlertManagementList(AlertManagementParams alertManagementParams){
		return (AlertManagementParamsCollection) super.invokeDiService("AlertManagementService", "GetAlertManagementList", 104, alertManagementParams);
	}
}

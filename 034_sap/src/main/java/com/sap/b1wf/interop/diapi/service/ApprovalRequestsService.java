/*
 * Offers only update, get and list for approval requests, all through invokeDiService. The three
 * list methods differ only in operation name and command (206, 207 and 210). All three cast the
 * reply to ApprovalRequestsParams, so callers choose a list by method, not by argument.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ApprovalRequest;
import com.sap.b1wf.interop.diapi.bo.ApprovalRequestParams;
import com.sap.b1wf.interop.diapi.bo.ApprovalRequestsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ApprovalRequestsService extends DIService{

	public static int SERVICE_CODE = 122;
	
	@Command(value=202)
	public void updateRequest(ApprovalRequest approvalRequest){
		// Update sends the whole ApprovalRequest and discards whatever invokeDiService returns.
		super.invokeDiService("ApprovalRequestsService", "UpdateRequest", 202, approvalRequest);
	}
	
	@Command(value=200)
	public ApprovalRequest getApprovalRequest(ApprovalRequestParams approvalRequestParams){
		return (ApprovalRequest) super.invokeDiService("ApprovalRequestsService", "GetApprovalRequest", 200, approvalRequestParams);
	}
	
	
	@Command(value=206)
	public ApprovalRequestsParams getApprovalRequestList(){
		return (ApprovalRequestsParams) super.invokeDiService("ApprovalRequestsService", "GetApprovalRequestList", 206);
	}
	
	@Command(value=207)
	public ApprovalRequestsParams getOpenApprovalRequestList(){
		return (ApprovalRequestsParams) super.invokeDiService("ApprovalRequestsService", "GetOpenApprovalRequestList", 207);
	}
	
	@Command(value=210)
	public ApprovalRequestsParams getAllApprovalRequestsList(){
		// The operation name uses the plural Requests, unlike the other two list names.
		return (ApprovalRequestsParams) super.invokeDiService("ApprovalRequestsService", "GetAllApprovalRequestsList", 210);
	}
}

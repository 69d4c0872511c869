/*
 * Forwards add, get, update, remove and list for approval templates to invokeDiService with
 * commands 1 and 3 to 6, and no method in this class uses 2. Each method sends the service name,
 * the operation name and its number, which matches its @Command value, and casts any reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ApprovalTemplate;
import com.sap.b1wf.interop.diapi.bo.ApprovalTemplateParams;
import com.sap.b1wf.interop.diapi.bo.ApprovalTemplatesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ApprovalTemplatesService extends DIService{
	
	public static int SERVICE_CODE = 121;
	
	@Command(value=1)
	public ApprovalTemplateParams addApprovalTemplate(ApprovalTemplate approvalTemplate){
		// Returns the params key that getApprovalTemplate and removeApprovalTemplate take as
		// input.
		return (ApprovalTemplateParams) super.invokeDiService("ApprovalTemplatesService", "AddApprovalTemplate", 1, approvalTemplate);
	}
	
	@Command(value=3)
	public ApprovalTemplate getApprovalTemplate(ApprovalTemplateParams approvalTemplateParams){
		return (ApprovalTemplate) super.invokeDiService("ApprovalTemplatesService", "GetApprovalTemplate", 3, approvalTemplateParams);
	}
	
	@Command(value=4)
	public void updateApprovalTemplate(ApprovalTemplate approvalTemplate){
		super.invokeDiService("ApprovalTemplatesService", "UpdateApprovalTemplate", 4, approvalTemplate);
	}
	
	/**
	 * Remove is 5 here but 2 in ApprovalStagesService, so check each service's own numbering
	 * before editing.
	 */
	@Command(value=5)
	public void removeApprovalTemplate(ApprovalTemplateParams approvalTemplateParams){
		super.invokeDiService("ApprovalTemplatesService", "RemoveApprovalTemplate", 5, approvalTemplateParams);
	}
	
	@Command(value=6)
	public ApprovalTemplatesParams getApprovalTemplateList(){
		return (ApprovalTemplatesParams) super.invokeDiService("ApprovalTemplatesService", "GetApprovalTemplateList", 6);
	}
}

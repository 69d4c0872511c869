/*
 * Wraps approval stage operations in invokeDiService calls that use the small command numbers 1 to
 * 5 rather than the 200 range. The numbers do not follow the method order: add is 1, remove 2,
 * update 3, list 4 and get 5.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ApprovalStage;
import com.sap.b1wf.interop.diapi.bo.ApprovalStageParams;
import com.sap.b1wf.interop.diapi.bo.ApprovalStagesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ApprovalStagesService extends DIService{
	
	public static int SERVICE_CODE = 120;
	
	@Command(value=1)
	public ApprovalStageParams addApprovalStage(ApprovalStage approvalStage){
		return (ApprovalStageParams) super.invokeDiService("ApprovalStagesService", "AddApprovalStage", 1, approvalStage);
	}
	
	/**
	 * Get uses 5 here, while ApprovalTemplatesService uses 3 for its get. Command numbers are
	 * therefore specific to each service and cannot be copied across.
	 */
	@Command(value=5)
	public ApprovalStage getApprovalStage(ApprovalStageParams approvalStageParams){
		return (ApprovalStage) super.invokeDiService("ApprovalStagesService", "GetApprovalStage", 5, approvalStageParams);
	}
	
	@Command(value=3)
	public void updateApprovalStage(ApprovalStage approvalStage){
		super.invokeDiService("ApprovalStagesService", "UpdateApprovalStage", 3, approvalStage);
	}
	
	@Command(value=2)
	public void removeApprovalStage(ApprovalStageParams approvalStageParams){
		// Removal sends only the params key, not the full stage.
		super.invokeDiService("ApprovalStagesService", "RemoveApprovalStage", 2, approvalStageParams);
	}
	
	@Command(value=4)
	public ApprovalStagesParams getApprovalStageList(){
		return (ApprovalStagesParams) super.invokeDiService("ApprovalStagesService", "GetApprovalStageList", 4);
	}
	
	
}

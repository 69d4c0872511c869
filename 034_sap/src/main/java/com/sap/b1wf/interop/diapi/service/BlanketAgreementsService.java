/*
 * Exposes the operations of "BlanketAgreementsService" as typed methods that each delegate one
 * call to the inherited invokeDiService. BlanketAgreementParams is the shared key type:
 * addBlanketAgreement returns one, and getBlanketAgreement, cancelBlanketAgreement and
 * getRelatedDocuments take one. The list call takes no argument and returns the plural
 * BlanketAgreementsParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BlanketAgreement;
import com.sap.b1wf.interop.diapi.bo.BlanketAgreementParams;
import com.sap.b1wf.interop.diapi.bo.BlanketAgreementsDocuments;
import com.sap.b1wf.interop.diapi.bo.BlanketAgreementsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BlanketAgreementsService extends DIService {

	public static int SERVICE_CODE = 1250000025;

	@Command(201)
	public BlanketAgreementParams addBlanketAgreement(BlanketAgreement entityObject) {
		return (BlanketAgreementParams) super.invokeDiService("BlanketAgreementsService", "AddBlanketAgreement", 201, entityObject);
	}

	@Command(202)
	public void updateBlanketAgreement(BlanketAgreement entityObject) {
		super.invokeDiService("BlanketAgreementsService", "UpdateBlanketAgreement", 202, entityObject);
	}

	@Command(200)
	public BlanketAgreement getBlanketAgreement(BlanketAgreementParams entityParams) {
		return (BlanketAgreement) super.invokeDiService("BlanketAgreementsService", "GetBlanketAgreement", 200, entityParams);
	}

	@Command(206)
	public BlanketAgreementsParams getBlanketAgreementList() {
		return (BlanketAgreementsParams) super.invokeDiService("BlanketAgreementsService", "GetBlanketAgreementList", 206);
	}

	/**
	 * Cancel is sent with command code 205, which only this method uses among these services, and
	 * it returns nothing.
	 */
	@Command(205)
	public void cancelBlanketAgreement(BlanketAgreementParams entityParams) {
		super.invokeDiService("BlanketAgreementsService", "CancelBlanketAgreement", 205, entityParams);
	}

	/**
	 * Code 208 is sent with a params argument, and the reply is cast to
	 * BlanketAgreementsDocuments; a null reply stays null.
	 */
	@Command(208)
	public BlanketAgreementsDocuments getRelatedDocuments(BlanketAgreementParams entityParams) {
		return (BlanketAgreementsDocuments) super.invokeDiService("BlanketAgreementsService", "GetRelatedDocuments", 208,
				entityParams);
	}

}

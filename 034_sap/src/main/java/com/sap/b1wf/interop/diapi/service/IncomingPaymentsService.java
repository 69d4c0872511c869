/*
 * Wraps incoming payment operations as typed methods that forward to the inherited invokeDiService
 * with the service name, the operation name and a command number identical to each @Command value.
 * Add returns the PaymentParams key that getByParams, remove and cancel accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Payment;
import com.sap.b1wf.interop.diapi.bo.PaymentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class IncomingPaymentsService extends DIService {

	public static int SERVICE_CODE = 24;

	@Command(201)
	public PaymentParams add(Payment Payment) {
		return (PaymentParams) super.invokeDiService("IncomingPaymentsService", "Add", 201, Payment);
	}

	@Command(200)
	public Payment getByParams(PaymentParams PaymentParams) {
		return (Payment) super.invokeDiService("IncomingPaymentsService", "GetByParams", 200, PaymentParams);
	}

	@Command(202)
	public void update(Payment Payment) {
		super.invokeDiService("IncomingPaymentsService", "Update", 202, Payment);
	}

	@Command(203)
	public void remove(PaymentParams PaymentParams) {
		super.invokeDiService("IncomingPaymentsService", "Remove", 203, PaymentParams);
	}

	@Command(205)
	public void cancel(PaymentParams PaymentParams) {
		super.invokeDiService("IncomingPaymentsService", "Cancel", 205, PaymentParams);
	}

	@Command(210)
	public void saveDraftToDocument() {
		super.invokeDiService("IncomingPaymentsService", "SaveDraftToDocument", 210);
	}

	@Command(211)
	public Payment getApprovalTemplates() {
		return (Payment) super.invokeDiService("IncomingPaymentsService", "GetApprovalTemplates", 211);
	}

}

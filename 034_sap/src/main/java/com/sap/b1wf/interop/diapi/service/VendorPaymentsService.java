/*
 * Forwards vendor-payment operations to the inherited invokeDiService with the service name,
 * operation name and command number, casting replies to Payment or PaymentParams. Besides
 * record-level calls it also sends cancel and two operations that take no argument.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Payment;
import com.sap.b1wf.interop.diapi.bo.PaymentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class VendorPaymentsService extends DIService {
	public static int SERVICE_CODE = 46;

	@Command(201)
	public PaymentParams add( Payment payment) {
		return (PaymentParams)super.invokeDiService("VendorPaymentsService", "Add", 201, payment);
	}

	@Command(200)
	public Payment getByParams( PaymentParams paymentParams) {
		return (Payment)super.invokeDiService("VendorPaymentsService", "GetByParams", 200, paymentParams);
	}

	@Command(202)
	public void update( Payment payment) {
		super.invokeDiService("VendorPaymentsService", "Update", 202, payment);
	}

	@Command(203)
	public void remove( PaymentParams paymentParams) {
		super.invokeDiService("VendorPaymentsService", "Remove", 203, paymentParams);
	}

	@Command(205)
	public void cancel( PaymentParams paymentParams) {
		super.invokeDiService("VendorPaymentsService", "Cancel", 205, paymentParams);
	}

	@Command(210)
	public void saveDraftToDocument( ) {
		// SaveDraftToDocument passes no argument at all, so the draft it acts on is not chosen by
		// this method.
		super.invokeDiService("VendorPaymentsService", "SaveDraftToDocument", 210);
	}

	@Command(211)
	public Payment getApprovalTemplates( ) {
		// The reply is cast to Payment even though no payment params are sent.
		return (Payment)super.invokeDiService("VendorPaymentsService", "GetApprovalTemplates", 211);
	}

}

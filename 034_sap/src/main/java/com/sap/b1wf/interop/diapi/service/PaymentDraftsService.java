/*
 * Passes payment-draft operations to the DI API's PaymentDraftsService by calling the inherited
 * invokeDiService with the service name, an operation name and a command code. Payment carries the
 * draft content and PaymentParams identifies it: add returns the params, and getByParams, remove
 * and cancel take them. Unlike OrdersService there are no close, reopen or preview commands, so
 * codes 204, 207 and 208 do not appear here.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Payment;
import com.sap.b1wf.interop.diapi.bo.PaymentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The PaymentDraftsService of the DI API.
 */
public class PaymentDraftsService extends DIService {
    public static int SERVICE_CODE = 140;
    
    @Command(value = 201)
    public PaymentParams add(Payment payment) {
        return (com.sap.b1wf.interop.diapi.bo.PaymentParams) super.invokeDiService(
                "PaymentDraftsService", "Add", 201, payment);
    }
    
    @Command(value = 200)
    public Payment getByParams(PaymentParams paymentParams) {
        return (com.sap.b1wf.interop.diapi.bo.Payment) super.invokeDiService("PaymentDraftsService",
                "GetByParams", 200, paymentParams);
    }
    
    @Command(value = 202)
    public void update(Payment payment) {
        super.invokeDiService("PaymentDraftsService", "Update", 202, payment);
    }
    
    @Command(value = 203)
    public void remove(PaymentParams paymentParams) {
        super.invokeDiService("PaymentDraftsService", "Remove", 203, paymentParams);
    }
    
    /**
     * Cancel uses code 205, the same number OrdersService uses for its cancel.
     */
    @Command(value = 205)
    public void cancel(PaymentParams paymentParams) {
        super.invokeDiService("PaymentDraftsService", "Cancel", 205, paymentParams);
    }
    
    /**
     * Sends only code 210, with no payment or key attached.
     */
    @Command(value = 210)
    public void saveDraftToDocument() {
        super.invokeDiService("PaymentDraftsService", "SaveDraftToDocument", 210);
    }
    
    /**
     * Returns a Payment although no argument is passed.
     */
    @Command(value = 211)
    public Payment getApprovalTemplates() {
        return (com.sap.b1wf.interop.diapi.bo.Payment) super.invokeDiService("PaymentDraftsService",
                "GetApprovalTemplates", 211);
    }
}

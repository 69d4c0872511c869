/*
 * Exposes the DI API's PaymentBlocksService as typed Java methods. None of them builds a request
 * itself; each forwards the service name, an operation name, a command code and the argument to
 * the inherited invokeDiService. The codes match the other setup services: 200 for a single read,
 * 201 add, 202 update, 203 delete and 206 list. Each code is written twice, in the Command
 * annotation and in the call.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.PaymentBlock;
import com.sap.b1wf.interop.diapi.bo.PaymentBlockParams;
import com.sap.b1wf.interop.diapi.bo.PaymentBlocksParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The PaymentBlocksService of the DI API.
 */
public class PaymentBlocksService extends DIService {
    public static int SERVICE_CODE = 159;
    
    @Command(value = 201)
    public PaymentBlockParams addPaymentBlock(PaymentBlock paymentBlock) {
        return (com.sap.b1wf.interop.diapi.bo.PaymentBlockParams) super.invokeDiService(
                "PaymentBlocksService", "AddPaymentBlock", 201, paymentBlock);
    }
    
    @Command(value = 202)
    public void updatePaymentBlock(PaymentBlock paymentBlock) {
        // Void operations ignore the return value of invokeDiService.
        super.invokeDiService("PaymentBlocksService", "UpdatePaymentBlock", 202, paymentBlock);
    }
    
    @Command(value = 203)
    public void deletePaymentBlock(PaymentBlockParams paymentBlockParams) {
        super.invokeDiService("PaymentBlocksService", "DeletePaymentBlock", 203, paymentBlockParams);
    }
    
    @Command(value = 200)
    public PaymentBlock getPaymentBlock(PaymentBlockParams paymentBlockParams) {
        return (com.sap.b1wf.interop.diapi.bo.PaymentBlock) super.invokeDiService(
                "PaymentBlocksService", "GetPaymentBlock", 200, paymentBlockParams);
    }
    
    @Command(value = 206)
    public PaymentBlocksParams getPaymentBlockList() {
        // The list returns PaymentBlocksParams, distinct from the singular PaymentBlockParams key.
        return (com.sap.b1wf.interop.diapi.bo.PaymentBlocksParams) super.invokeDiService(
                "PaymentBlocksService", "GetPaymentBlockList", 206);
    }
}

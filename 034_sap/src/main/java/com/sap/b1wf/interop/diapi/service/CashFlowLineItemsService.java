/*
 * Cash-flow line items can only be read: one is fetched by CashFlowLineItemParams with code 200,
 * or all are listed with code 206. Both calls go through invokeDiService under
 * "CashFlowLineItemsService" and are cast to the declared return type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CashFlowLineItem;
import com.sap.b1wf.interop.diapi.bo.CashFlowLineItemParams;
import com.sap.b1wf.interop.diapi.bo.CashFlowLineItemsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CashFlowLineItemsService extends DIService {
    public static int SERVICE_CODE = 242;

    @Command(value=200)
    public  CashFlowLineItem getCashFlowLineItem(CashFlowLineItemParams cashFlowLineItemParams) { 
        return (CashFlowLineItem) super.invokeDiService("CashFlowLineItemsService", "GetCashFlowLineItem", 200, cashFlowLineItemParams);
    }

    /**
     * Takes no argument, so only the service name, operation name and code reach the base class.
     */
    @Command(value=206)
    public  CashFlowLineItemsParams getCashFlowLineItemList() { 
        return (CashFlowLineItemsParams) super.invokeDiService("CashFlowLineItemsService", "GetCashFlowLineItemList", 206);
    }

}

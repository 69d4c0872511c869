/*
 * Cash-discount add, update, delete, get and list are exposed through invokeDiService under
 * "CashDiscountsService", using codes 200 to 203 and 206. Each operation name carries the
 * CashDiscount wording of its Java method. Returned objects are cast to the declared type, and the
 * void methods ignore the reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CashDiscount;
import com.sap.b1wf.interop.diapi.bo.CashDiscountParams;
import com.sap.b1wf.interop.diapi.bo.CashDiscountsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CashDiscountsService extends DIService {
    public static int SERVICE_CODE = 133;

    /**
     * The CashDiscountParams returned here is the type that getCashDiscount and deleteCashDiscount
     * accept, whereas updateCashDiscount takes the full CashDiscount.
     */
    @Command(value=201)
    public  CashDiscountParams addCashDiscount(CashDiscount cashDiscount) { 
        return (CashDiscountParams) super.invokeDiService("CashDiscountsService", "AddCashDiscount", 201, cashDiscount);
    }

    @Command(value=202)
    public  void updateCashDiscount(CashDiscount cashDiscount) { 
    	super.invokeDiService("CashDiscountsService", "UpdateCashDiscount", 202, cashDiscount);
    }

    @Command(value=203)
    public  void deleteCashDiscount(CashDiscountParams cashDiscountParams) { 
    	super.invokeDiService("CashDiscountsService", "DeleteCashDiscount", 203, cashDiscountParams);
    }

    @Command(value=200)
    public  CashDiscount getCashDiscount(CashDiscountParams cashDiscountParams) { 
        return (CashDiscount) super.invokeDiService("CashDiscountsService", "GetCashDiscount", 200, cashDiscountParams);
    }

    /**
     * No payload is sent, and the cast throws ClassCastException if the base call returns anything
     * other than a CashDiscountsParams.
     */
    @Command(value=206)
    public  CashDiscountsParams getCashDiscountList() { 
        return (CashDiscountsParams) super.invokeDiService("CashDiscountsService", "GetCashDiscountList", 206);
    }

}

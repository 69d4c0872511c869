/*
 * Business-partner operations are exposed as typed Java methods, and each one forwards a single
 * call to the inherited invokeDiService. Each call passes the literal service name
 * "BusinessPartnersService", an operation name and a numeric command code, followed by the payload
 * objects. Any returned object is cast to the declared type, so a result of another type throws
 * ClassCastException while null passes through unchanged. The methods share no state here, and
 * this class enforces no call order.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BPCodes;
import com.sap.b1wf.interop.diapi.bo.BusinessPartner;
import com.sap.b1wf.interop.diapi.bo.BusinessPartnerParams;
import com.sap.b1wf.interop.diapi.bo.OpenningBalanceAccount;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BusinessPartnersService extends DIService {
    /**
     * Class-wide service code, which is kept separate from the per-call command numbers used by
     * the methods below.
     */
    public static int SERVICE_CODE = 2;

    @Command(value=201)
    public  BusinessPartnerParams add(BusinessPartner businessPartner) { 
        return (BusinessPartnerParams) super.invokeDiService("BusinessPartnersService", "Add", 201, businessPartner);
    }

    @Command(value=200)
    public  BusinessPartner getByParams(BusinessPartnerParams businessPartnerParams) { 
        return (BusinessPartner) super.invokeDiService("BusinessPartnersService", "GetByParams", 200, businessPartnerParams);
    }

    @Command(value=202)
    public  void update(BusinessPartner businessPartner) { 
    	super.invokeDiService("BusinessPartnersService", "Update", 202, businessPartner);
    }

    @Command(value=203)
    public  void remove(BusinessPartnerParams businessPartnerParams) { 
    	super.invokeDiService("BusinessPartnersService", "Remove", 203, businessPartnerParams);
    }

    /**
     * Sends two payloads, the account first and the partner codes second, in parameter order, and
     * returns nothing.
     */
    @Command(value=300)
    public  void createOpenBalance(OpenningBalanceAccount openningBalanceAccount,BPCodes bpCodes) { 
    	super.invokeDiService("BusinessPartnersService", "CreateOpenBalance", 300, openningBalanceAccount, bpCodes);
    }

    @Command(value=212)
    public  void updateFromXML(BusinessPartner businessPartner) { 
    	super.invokeDiService("BusinessPartnersService", "UpdateFromXML", 212, businessPartner);
    }

}

/*
 * Business-place get, add, update and remove requests are forwarded to invokeDiService under
 * "BusinessPlacesService" with codes 200 to 203. The one-line methods cast any returned object to
 * their declared type, and the void methods discard whatever comes back.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BusinessPlace;
import com.sap.b1wf.interop.diapi.bo.BusinessPlaceParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BusinessPlacesService extends DIService {
    public static int SERVICE_CODE = 247;

    @Command(value=200)
    public  BusinessPlace getByParams(BusinessPlaceParams businessPlaceParams) { 
        return (BusinessPlace) super.invokeDiService("BusinessPlacesService", "GetByParams", 200, businessPlaceParams);
    }

    @Command(value=202)
    public  void update(BusinessPlace businessPlace) { 
    	super.invokeDiService("BusinessPlacesService", "Update", 202, businessPlace);
    }

    /**
     * Returns a BusinessPlaceParams, the same type that getByParams and remove take, so the result
     * can be passed straight back to them.
     */
    @Command(value=201)
    public  BusinessPlaceParams add(BusinessPlace businessPlace) { 
        return (BusinessPlaceParams) super.invokeDiService("BusinessPlacesService", "Add", 201, businessPlace);
    }

    @Command(value=203)
    public  void remove(BusinessPlaceParams businessPlaceParams) { 
    	super.invokeDiService("BusinessPlacesService", "Remove", 203, businessPlaceParams);
    }

}

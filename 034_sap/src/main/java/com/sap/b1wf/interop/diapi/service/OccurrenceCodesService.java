/*
 * Routes occurrence-code operations to the DI API's OccurrenceCodesService: each method passes the
 * service name string, an operation name and a command code to the inherited invokeDiService. Add
 * returns an OccurenceCodeParams, which get and delete then accept, and getList returns an
 * OccurenceCodeParamsCollection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.OccurenceCode;
import com.sap.b1wf.interop.diapi.bo.OccurenceCodeParams;
import com.sap.b1wf.interop.diapi.bo.OccurenceCodeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The OccurrenceCodesService of the DI API.
 */
public class OccurrenceCodesService extends DIService {
    public static int SERVICE_CODE = 1320000032;
    
    @Command(value = 201)
    public OccurenceCodeParams add(OccurenceCode occurenceCode) {
        // Example: add(code) calls invokeDiService("OccurrenceCodesService", "Add", 201, code) and
        // casts the returned object to OccurenceCodeParams; a null result stays null.
        return (com.sap.b1wf.interop.diapi.bo.OccurenceCodeParams) super.invokeDiService(
                "OccurrenceCodesService", "Add", 201, occurenceCode);
    }
    
    @Command(value = 202)
    public void update(OccurenceCode occurenceCode) {
        // Update and delete discard whatever invokeDiService returns.
        super.invokeDiService("OccurrenceCodesService", "Update", 202, occurenceCode);
    }
    
    @Command(value = 203)
    public void delete(OccurenceCodeParams occurenceCodeParams) {
        super.invokeDiService("OccurrenceCodesService", "Delete", 203, occurenceCodeParams);
    }
    
    @Command(value = 200)
    public OccurenceCode get(OccurenceCodeParams occurenceCodeParams) {
        return (com.sap.b1wf.interop.diapi.bo.OccurenceCode) super.invokeDiService(
                "OccurrenceCodesService", "Get", 200, occurenceCodeParams);
    }
    
    @Command(value = 206)
    public OccurenceCodeParamsCollection getList() {
        // No key is sent for the list; only the command code 206 distinguishes this call from the
        // keyed reads.
        return (com.sap.b1wf.interop.diapi.bo.OccurenceCodeParamsCollection) super
                .invokeDiService("OccurrenceCodesService", "GetList", 206);
    }
}

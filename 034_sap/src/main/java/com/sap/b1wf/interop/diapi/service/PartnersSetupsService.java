/*
 * Forwards partner-setup operations to the DI API's PartnersSetupsService through the inherited
 * invokeDiService, casting each non-void result to its expected type. Add yields a
 * PartnersSetupParams key that get and delete accept. Update takes the full PartnersSetup, and
 * getList returns the plural PartnersSetupsParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.PartnersSetup;
import com.sap.b1wf.interop.diapi.bo.PartnersSetupParams;
import com.sap.b1wf.interop.diapi.bo.PartnersSetupsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The PartnersSetupsService of the DI API.
 */
public class PartnersSetupsService extends DIService {
    public static int SERVICE_CODE = 108;
    
    @Command(value = 201)
    public PartnersSetupParams add(PartnersSetup partnersSetup) {
        // The cast is unchecked at compile time; a result of another type fails here with
        // ClassCastException, while null passes through.
        return (com.sap.b1wf.interop.diapi.bo.PartnersSetupParams) super.invokeDiService(
                "PartnersSetupsService", "Add", 201, partnersSetup);
    }
    
    @Command(value = 202)
    public void update(PartnersSetup partnersSetup) {
        super.invokeDiService("PartnersSetupsService", "Update", 202, partnersSetup);
    }
    
    @Command(value = 203)
    public void delete(PartnersSetupParams partnersSetupParams) {
        super.invokeDiService("PartnersSetupsService", "Delete", 203, partnersSetupParams);
    }
    
    @Command(value = 200)
    public PartnersSetup get(PartnersSetupParams partnersSetupParams) {
        return (com.sap.b1wf.interop.diapi.bo.PartnersSetup) super.invokeDiService(
                "PartnersSetupsService", "Get", 200, partnersSetupParams);
    }
    
    @Command(value = 206)
    public PartnersSetupsParams getList() {
        // Returns PartnersSetupsParams, not a list of PartnersSetup objects; no argument is
        // passed.
        return (com.sap.b1wf.interop.diapi.bo.PartnersSetupsParams) super.invokeDiService(
                "PartnersSetupsService", "GetList", 206);
    }
}

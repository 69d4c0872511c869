/*
 * Wraps the DI API's NCMCodesSetupService with one method per operation. Each method forwards to
 * the inherited invokeDiService with the service name, an operation name and a command code that
 * repeats its Command annotation. Add returns an NCMCodeSetupParams that the get and delete
 * methods accept back, so a caller can add a setup, keep the returned params and later read or
 * remove the same record.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.NCMCodeSetup;
import com.sap.b1wf.interop.diapi.bo.NCMCodeSetupParams;
import com.sap.b1wf.interop.diapi.bo.NCMCodeSetupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The NCMCodesSetupService of the DI API.
 */
public class NCMCodesSetupService extends DIService {
    public static int SERVICE_CODE = 257;
    
    @Command(value = 201)
    public NCMCodeSetupParams addNCMCodeSetup(NCMCodeSetup ncmCodeSetup) {
        return (com.sap.b1wf.interop.diapi.bo.NCMCodeSetupParams) super
                .invokeDiService("NCMCodesSetupService", "AddNCMCodeSetup", 201, ncmCodeSetup);
    }
    
    @Command(value = 202)
    public void updateNCMCodeSetup(NCMCodeSetup ncmCodeSetup) {
        // The update result is not captured, so callers learn only whether invokeDiService returns
        // normally or throws.
        super.invokeDiService("NCMCodesSetupService", "UpdateNCMCodeSetup", 202, ncmCodeSetup);
    }
    
    @Command(value = 203)
    public void deleteNCMCodeSetup(NCMCodeSetupParams ncmCodeSetupParams) {
        super.invokeDiService("NCMCodesSetupService", "DeleteNCMCodeSetup", 203, ncmCodeSetupParams);
    }
    
    @Command(value = 200)
    public NCMCodeSetup getNCMCodeSetup(NCMCodeSetupParams ncmCodeSetupParams) {
        return (com.sap.b1wf.interop.diapi.bo.NCMCodeSetup) super.invokeDiService(
                "NCMCodesSetupService", "GetNCMCodeSetup", 200, ncmCodeSetupParams);
    }
    
    @Command(value = 206)
    public NCMCodeSetupParamsCollection getNCMCodeSetupList() {
        // The list call sends no argument, only the code 206.
        return (com.sap.b1wf.interop.diapi.bo.NCMCodeSetupParamsCollection) super
                .invokeDiService("NCMCodesSetupService", "GetNCMCodeSetupList", 206);
    }
}

/*
 * Exposes the DI API's NFModelsService through add, update, delete, get and getList, each a single
 * forwarding call to the inherited invokeDiService. An NFModel goes in for add and update, and the
 * NFModelParams that add returns is the key type that delete and get take.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.NFModel;
import com.sap.b1wf.interop.diapi.bo.NFModelParams;
import com.sap.b1wf.interop.diapi.bo.NFModelsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The NFModelsService of the DI API.
 */
public class NFModelsService extends DIService {
    public static int SERVICE_CODE = 540000056;
    
    @Command(value = 201)
    public NFModelParams add(NFModel nfModel) {
        // The cast throws ClassCastException if invokeDiService returns an object of another type;
        // a null result passes through unchanged.
        return (com.sap.b1wf.interop.diapi.bo.NFModelParams) super.invokeDiService("NFModelsService",
                "Add", 201, nfModel);
    }
    
    @Command(value = 202)
    public void update(NFModel nfModel) {
        super.invokeDiService("NFModelsService", "Update", 202, nfModel);
    }
    
    @Command(value = 203)
    public void delete(NFModelParams nfModelParams) {
        super.invokeDiService("NFModelsService", "Delete", 203, nfModelParams);
    }
    
    @Command(value = 200)
    public NFModel get(NFModelParams nfModelParams) {
        return (com.sap.b1wf.interop.diapi.bo.NFModel) super.invokeDiService("NFModelsService", "Get",
                200, nfModelParams);
    }
    
    @Command(value = 206)
    public NFModelsParams getList() {
        // Returns NFModelsParams, a different type from the single-record NFModelParams.
        return (com.sap.b1wf.interop.diapi.bo.NFModelsParams) super.invokeDiService(
                "NFModelsService", "GetList", 206);
    }
}

/*
 * Maps each NatureOfAssesseesService operation of the DI API onto a Java method that forwards to
 * the inherited invokeDiService and, where a value is expected, casts the result. The command
 * codes follow the same scheme as the sibling service classes: 200 reads one record, 201 adds, 202
 * updates, 203 deletes and 206 lists. Add hands back a NatureOfAssesseeParams that get and delete
 * take as their key.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.NatureOfAssessee;
import com.sap.b1wf.interop.diapi.bo.NatureOfAssesseeParams;
import com.sap.b1wf.interop.diapi.bo.NatureOfAssesseesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The NatureOfAssesseesService of the DI API.
 */
public class NatureOfAssesseesService extends DIService {
    /**
     * Static and shared by all instances; the command codes below are a separate numbering passed
     * with each call.
     */
    public static int SERVICE_CODE = 10000077;
    
    @Command(value = 201)
    public NatureOfAssesseeParams addNatureOfAssessee(NatureOfAssessee natureOfAssessee) {
        return (com.sap.b1wf.interop.diapi.bo.NatureOfAssesseeParams) super
                .invokeDiService("NatureOfAssesseesService", "AddNatureOfAssessee", 201, natureOfAssessee);
    }
    
    @Command(value = 202)
    public void updateNatureOfAssessee(NatureOfAssessee natureOfAssessee) {
        super.invokeDiService("NatureOfAssesseesService", "UpdateNatureOfAssessee", 202, natureOfAssessee);
    }
    
    @Command(value = 203)
    public void deleteNatureOfAssessee(NatureOfAssesseeParams natureOfAssesseeParams) {
        // Deletion takes only the params key, not the full NatureOfAssessee object.
        super.invokeDiService("NatureOfAssesseesService", "DeleteNatureOfAssessee", 203, natureOfAssesseeParams);
    }
    
    @Command(value = 200)
    public NatureOfAssessee getNatureOfAssessee(NatureOfAssesseeParams natureOfAssesseeParams) {
        return (com.sap.b1wf.interop.diapi.bo.NatureOfAssessee) super.invokeDiService(
                "NatureOfAssesseesService", "GetNatureOfAssessee", 200, natureOfAssesseeParams);
    }
    
    @Command(value = 206)
    public NatureOfAssesseesParams getNatureOfAssesseeList() {
        return (com.sap.b1wf.interop.diapi.bo.NatureOfAssesseesParams) super
                .invokeDiService("NatureOfAssesseesService", "GetNatureOfAssesseeList", 206);
    }
}

/*
 * Wraps the DI API's PredefinedTextsService in five typed methods that forward to the inherited
 * invokeDiService, casting results where one is returned. Adding a PredefinedText yields a
 * PredefinedTextParams key, which getPredefinedText and deletePredefinedText accept.
 * updatePredefinedText sends the whole object again.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.PredefinedText;
import com.sap.b1wf.interop.diapi.bo.PredefinedTextParams;
import com.sap.b1wf.interop.diapi.bo.PredefinedTextsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The PredefinedTextsService of the DI API.
 */
public class PredefinedTextsService extends DIService {
    /**
     * Static and shared across instances; separate from the per-call command codes.
     */
    public static int SERVICE_CODE = 215;
    
    @Command(value = 201)
    public PredefinedTextParams addPredefinedText(PredefinedText predefinedText) {
        return (com.sap.b1wf.interop.diapi.bo.PredefinedTextParams) super.invokeDiService(
                "PredefinedTextsService", "AddPredefinedText", 201, predefinedText);
    }
    
    @Command(value = 202)
    public void updatePredefinedText(PredefinedText predefinedText) {
        // Update sends the full object and returns nothing, so no refreshed key comes back.
        super.invokeDiService("PredefinedTextsService", "UpdatePredefinedText", 202, predefinedText);
    }
    
    @Command(value = 203)
    public void deletePredefinedText(PredefinedTextParams predefinedTextParams) {
        super.invokeDiService("PredefinedTextsService", "DeletePredefinedText", 203, predefinedTextParams);
    }
    
    @Command(value = 200)
    public PredefinedText getPredefinedText(PredefinedTextParams predefinedTextParams) {
        return (com.sap.b1wf.interop.diapi.bo.PredefinedText) super.invokeDiService(
                "PredefinedTextsService", "GetPredefinedText", 200, predefinedTextParams);
    }
    
    @Command(value = 206)
    public PredefinedTextsParams getPredefinedTextList() {
        // Example: getPredefinedTextList() calls invokeDiService("PredefinedTextsService",
        // "GetPredefinedTextList", 206) with no argument and casts the result to
        // PredefinedTextsParams.
        return (com.sap.b1wf.interop.diapi.bo.PredefinedTextsParams) super.invokeDiService(
                "PredefinedTextsService", "GetPredefinedTextList", 206);
    }
}

/*
 * Check lines can only be read: one is fetched by CheckLineParams with code 200, or the valid
 * lines are listed with code 206. Both calls go through invokeDiService under "CheckLinesService"
 * and cast the reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CheckLine;
import com.sap.b1wf.interop.diapi.bo.CheckLineParams;
import com.sap.b1wf.interop.diapi.bo.CheckLinesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CheckLinesService extends DIService {
    public static int SERVICE_CODE = 27;

    @Command(value=200)
    public  CheckLine getCheckLine(CheckLineParams checkLineParams) { 
        return (CheckLine) super.invokeDiService("CheckLinesService", "GetCheckLine", 200, checkLineParams);
    }

    /**
     * This class applies no filter, since only the operation name and code are sent.
     */
    @Command(value=206)
    public  CheckLinesParams getValidCheckLineList() { 
        return (CheckLinesParams) super.invokeDiService("CheckLinesService", "GetValidCheckLineList", 206);
    }

}

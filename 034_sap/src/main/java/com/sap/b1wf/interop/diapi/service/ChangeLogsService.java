/*
 * Change-log data is read here. getChangeLog (code 207) takes GetChangeLogParams and yields
 * ChangeLogsParams, and getChangeLogDifferences (code 208) takes ShowDifferenceParams and yields
 * ChangeLogDifferencesParams. Both calls forward to invokeDiService under "ChangeLogsService" and
 * cast the reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ChangeLogDifferencesParams;
import com.sap.b1wf.interop.diapi.bo.ChangeLogsParams;
import com.sap.b1wf.interop.diapi.bo.GetChangeLogParams;
import com.sap.b1wf.interop.diapi.bo.ShowDifferenceParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ChangeLogsService extends DIService {
    public static int SERVICE_CODE = 130000000;

    @Command(value=207)
    public  ChangeLogsParams getChangeLog(GetChangeLogParams getChangeLogParams) { 
        return (ChangeLogsParams) super.invokeDiService("ChangeLogsService", "GetChangeLog", 207, getChangeLogParams);
    }

    /**
     * The compiler does not check this cast, so a reply of the wrong type fails only at runtime.
     */
    @Command(value=208)
    public  ChangeLogDifferencesParams getChangeLogDifferences(ShowDifferenceParams showDifferenceParams) { 
        return (ChangeLogDifferencesParams) super.invokeDiService("ChangeLogsService", "GetChangeLogDifferences", 208, showDifferenceParams);
    }

}

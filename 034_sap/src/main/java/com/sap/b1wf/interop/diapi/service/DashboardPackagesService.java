/*
 * Offers one operation, a dashboard package import, which passes the import parameters to
 * invokeDiService and returns the reply as DashboardPackageParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DashboardPackageImportParams;
import com.sap.b1wf.interop.diapi.bo.DashboardPackageParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class DashboardPackagesService extends DIService
{

    /**
     * Code identifying the dashboard packages service class.
     */
    public static int SERVICE_CODE = 1210000008;

    /**
     * Command code 208 is used here for the import, the same code the document services give to
     * preview.
     */
    @Command(208)
    public DashboardPackageParams importDashboardPackage(DashboardPackageImportParams params)
    {
        return (DashboardPackageParams) super.invokeDiService("DashboardPackagesService", "ImportDashboardPackage", 208, params);
    }

}

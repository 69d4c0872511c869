/*
 * Reads, updates and lists integration package configurations through the inherited
 * invokeDiService, passing the service name, the operation name and a command number matching each
 * @Command annotation. Records are selected by IntegrationPackageParams and listed as
 * IntegrationPackagesParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.IntegrationPackageConfigure;
import com.sap.b1wf.interop.diapi.bo.IntegrationPackageParams;
import com.sap.b1wf.interop.diapi.bo.IntegrationPackagesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class IntegrationPackagesConfigureService extends DIService {

	public static int SERVICE_CODE = 1470000264;

	@Command(200)
	public IntegrationPackageConfigure get(IntegrationPackageParams IntegrationPackageParams) {
		return (IntegrationPackageConfigure) super.invokeDiService("IntegrationPackagesConfigureService", "Get", 200, IntegrationPackageParams);
	}

	@Command(202)
	public void update(IntegrationPackageConfigure IntegrationPackageConfigure) {
		super.invokeDiService("IntegrationPackagesConfigureService", "Update", 202, IntegrationPackageConfigure);
	}

	@Command(206)
	public IntegrationPackagesParams getList() {
		// GetList passes no selector, and the result is cast to IntegrationPackagesParams,
		// throwing ClassCastException on any other type.
		return (IntegrationPackagesParams) super.invokeDiService("IntegrationPackagesConfigureService", "GetList", 206);
	}

}

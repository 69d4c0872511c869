/*
 * Forwards GTI imports to the inherited invokeDiService and returns the result cast to
 * GTIParamsCollection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.GTIParams;
import com.sap.b1wf.interop.diapi.bo.GTIParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class GTIsService extends DIService {

	public static int SERVICE_CODE = 1230000004;

	@Command(207)
	public GTIParamsCollection Import(GTIParams GTIParams) {
		return (GTIParamsCollection) super.invokeDiService("GTIsService", "Import", 207, GTIParams);
	}

}

/*
 * Provides only update and get for serial number details, both through invokeDiService.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.SerialNumberDetail;
import com.sap.b1wf.interop.diapi.bo.SerialNumberDetailParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SerialNumberDetailsService extends DIService {
	
	public static int SERVICE_CODE = 10000045;
	
	@Command(202)
	public void update(SerialNumberDetail serialNumberDetail) {
		// Update sends the whole SerialNumberDetail, and the returned value is dropped. Get is
		// addressed by SerialNumberDetailParams.
		super.invokeDiService("SerialNumberDetailsService", "Update", 202, serialNumberDetail);
	}

	@Command(200)
	public SerialNumberDetail get(SerialNumberDetailParams serialNumberDetailParams) {
		return (SerialNumberDetail) super.invokeDiService("SerialNumberDetailsService", "Get", 200, serialNumberDetailParams);
	}

}

/*
 * Forwards legal data add, update and get to the inherited invokeDiService with the service name,
 * operation string and @Command code, and offers no delete or list call. Add returns a
 * LegalDataParams, the same type that get accepts.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.LegalData;
import com.sap.b1wf.interop.diapi.bo.LegalDataParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class LegalDataService extends DIService {
	
	public static int SERVICE_CODE = 540000073;
	
	@Command(value=201)
	public LegalDataParams add(LegalData legalData) {
		return (LegalDataParams) super.invokeDiService("LegalDataService", "Add", 201, legalData);
	}
	
	@Command(value=202)
	public void update(LegalData legalData) {
		super.invokeDiService("LegalDataService", "Update", 202, legalData);
	}

	@Command(value=200)
	public LegalData get(LegalDataParams params) {
		return (LegalData) super.invokeDiService("LegalDataService", "Get", 200, params);
	}

}

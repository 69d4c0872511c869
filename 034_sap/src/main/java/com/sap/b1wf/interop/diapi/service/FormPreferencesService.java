/*
 * Reads and writes column preferences through the inherited invokeDiService, passing the service
 * name, the operation name and the command number that matches each @Command annotation.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ColumnsPreferences;
import com.sap.b1wf.interop.diapi.bo.ColumnsPreferencesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class FormPreferencesService extends DIService {

	public static int SERVICE_CODE = 41;

	@Command(200)
	public ColumnsPreferences getColumnsPreferences(ColumnsPreferencesParams ColumnsPreferencesParams) {
		return (ColumnsPreferences) super.invokeDiService("FormPreferencesService", "GetColumnsPreferences", 200, ColumnsPreferencesParams);
	}

	@Command(201)
	public void updateColumnsPreferences(ColumnsPreferencesParams ColumnsPreferencesParams, ColumnsPreferences ColumnsPreferences) {
		// The selector params come before the preferences to store and are forwarded in that same
		// order.
		super.invokeDiService("FormPreferencesService", "UpdateColumnsPreferences", 201, ColumnsPreferencesParams, ColumnsPreferences);
	}

}

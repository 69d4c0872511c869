/*
 * Wraps Intrastat configuration maintenance as typed methods that forward to the inherited
 * invokeDiService with the service name, the operation name and a command number. Each number
 * repeats its method's @Command value, and add returns the IntrastatConfigurationParams key that
 * get and delete take.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.IntrastatConfiguration;
import com.sap.b1wf.interop.diapi.bo.IntrastatConfigurationCollectionParams;
import com.sap.b1wf.interop.diapi.bo.IntrastatConfigurationParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class IntrastatConfigurationService extends DIService {

	public static int SERVICE_CODE = 1470000035;

	@Command(201)
	public IntrastatConfigurationParams add(IntrastatConfiguration IntrastatConfiguration) {
		return (IntrastatConfigurationParams) super.invokeDiService("IntrastatConfigurationService", "Add", 201, IntrastatConfiguration);
	}

	@Command(203)
	public void delete(IntrastatConfigurationParams IntrastatConfigurationParams) {
		super.invokeDiService("IntrastatConfigurationService", "Delete", 203, IntrastatConfigurationParams);
	}

	@Command(202)
	public void update(IntrastatConfiguration IntrastatConfiguration) {
		// Update takes the whole configuration rather than a params key.
		super.invokeDiService("IntrastatConfigurationService", "Update", 202, IntrastatConfiguration);
	}

	@Command(200)
	public IntrastatConfiguration get(IntrastatConfigurationParams IntrastatConfigurationParams) {
		return (IntrastatConfiguration) super.invokeDiService("IntrastatConfigurationService", "Get", 200, IntrastatConfigurationParams);
	}

	@Command(210)
	public IntrastatConfigurationCollectionParams getList() {
		// Unlike the other GetList wrappers, which use 206, this one sends command 210, matching
		// its annotation; changing either one alone makes them disagree.
		return (IntrastatConfigurationCollectionParams) super.invokeDiService("IntrastatConfigurationService", "GetList", 210);
	}

}

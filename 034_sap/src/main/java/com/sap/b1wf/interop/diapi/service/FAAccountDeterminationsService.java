/*
 * Wraps the fixed-asset account determination operations as typed methods that all funnel through
 * the inherited invokeDiService with the service name, the operation name and a command number
 * matching each @Command annotation. Params objects act as keys: add returns one, get and delete
 * take one, and update takes the full object.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.FAAccountDetermination;
import com.sap.b1wf.interop.diapi.bo.FAAccountDeterminationParams;
import com.sap.b1wf.interop.diapi.bo.FAAccountDeterminationParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class FAAccountDeterminationsService extends DIService {

	public static int SERVICE_CODE = 1470000002;

	@Command(200)
	public FAAccountDetermination get(FAAccountDeterminationParams FAAccountDeterminationParams) {
		return (FAAccountDetermination) super.invokeDiService("FAAccountDeterminationsService", "Get", 200, FAAccountDeterminationParams);
	}

	@Command(201)
	public FAAccountDeterminationParams add(FAAccountDetermination FAAccountDetermination) {
		// Add hands back a params object rather than the stored record, and that params type is
		// what get and delete accept.
		return (FAAccountDeterminationParams) super.invokeDiService("FAAccountDeterminationsService", "Add", 201, FAAccountDetermination);
	}

	@Command(203)
	public void delete(FAAccountDeterminationParams FAAccountDeterminationParams) {
		super.invokeDiService("FAAccountDeterminationsService", "Delete", 203, FAAccountDeterminationParams);
	}

	@Command(202)
	public void update(FAAccountDetermination FAAccountDetermination) {
		super.invokeDiService("FAAccountDeterminationsService", "Update", 202, FAAccountDetermination);
	}

	@Command(206)
	public FAAccountDeterminationParamsCollection getList() {
		// GetList takes no argument, so only the three identifying values reach invokeDiService.
		return (FAAccountDeterminationParamsCollection) super.invokeDiService("FAAccountDeterminationsService", "GetList", 206);
	}

}

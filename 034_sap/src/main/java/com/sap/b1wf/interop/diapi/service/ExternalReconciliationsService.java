/*
 * Exposes external reconciliation operations as typed Java methods, each forwarding its argument
 * to the inherited invokeDiService together with the service name, the operation name and a
 * command number. The number passed always equals the method's @Command value, so the two must be
 * changed together. Results, where returned, are cast to the expected business-object type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ExternalReconciliation;
import com.sap.b1wf.interop.diapi.bo.ExternalReconciliationFilterParams;
import com.sap.b1wf.interop.diapi.bo.ExternalReconciliationParams;
import com.sap.b1wf.interop.diapi.bo.ExternalReconciliationsParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ExternalReconciliationsService extends DIService {

	/**
	 * Class-wide code for this service; none of the calls below pass it, since they carry only
	 * per-operation command numbers.
	 */
	public static int SERVICE_CODE = 26;

	@Command(210)
	public void reconcile(ExternalReconciliation ExternalReconciliation) {
		super.invokeDiService("ExternalReconciliationsService", "Reconcile", 210, ExternalReconciliation);
	}

	@Command(200)
	public ExternalReconciliation getReconciliation(ExternalReconciliationParams ExternalReconciliationParams) {
		// A null result passes the cast unchanged; a result of another type makes the cast throw
		// ClassCastException.
		return (ExternalReconciliation) super.invokeDiService("ExternalReconciliationsService", "GetReconciliation", 200, ExternalReconciliationParams);
	}

	@Command(212)
	public void cancelReconciliation(ExternalReconciliationParams ExternalReconciliationParams) {
		super.invokeDiService("ExternalReconciliationsService", "CancelReconciliation", 212, ExternalReconciliationParams);
	}

	@Command(213)
	public ExternalReconciliationsParamsCollection getReconciliationList(ExternalReconciliationFilterParams ExternalReconciliationFilterParams) {
		return (ExternalReconciliationsParamsCollection) super.invokeDiService("ExternalReconciliationsService", "GetReconciliationList", 213, ExternalReconciliationFilterParams);
	}

}

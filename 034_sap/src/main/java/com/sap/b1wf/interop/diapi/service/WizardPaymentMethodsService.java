/*
 * Exposes wizard payment-method operations by forwarding the service name, an operation name, a
 * command number and the argument to the inherited invokeDiService and casting the reply. The
 * methods keep no state between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.WizardPaymentMethod;
import com.sap.b1wf.interop.diapi.bo.WizardPaymentMethodParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class WizardPaymentMethodsService extends DIService {
	public static int SERVICE_CODE = 147;

	@Command(200)
	public WizardPaymentMethod getByParams( WizardPaymentMethodParams wizardPaymentMethodParams) {
		return (WizardPaymentMethod)super.invokeDiService("WizardPaymentMethodsService", "GetByParams", 200, wizardPaymentMethodParams);
	}

	@Command(201)
	public WizardPaymentMethodParams add( WizardPaymentMethod wizardPaymentMethod) {
		// A null reply gives a null result; a reply of another type throws ClassCastException at
		// this cast.
		return (WizardPaymentMethodParams)super.invokeDiService("WizardPaymentMethodsService", "Add", 201, wizardPaymentMethod);
	}

	@Command(202)
	public void update( WizardPaymentMethod wizardPaymentMethod) {
		// Update discards whatever invokeDiService returns.
		super.invokeDiService("WizardPaymentMethodsService", "Update", 202, wizardPaymentMethod);
	}

	@Command(203)
	public void remove( WizardPaymentMethodParams wizardPaymentMethodParams) {
		super.invokeDiService("WizardPaymentMethodsService", "Remove", 203, wizardPaymentMethodParams);
	}

}

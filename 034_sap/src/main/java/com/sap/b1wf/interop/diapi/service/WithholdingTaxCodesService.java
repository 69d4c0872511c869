/*
 * Passes withholding-tax-code operations to the inherited invokeDiService, each with the service
 * name, an operation name and the command number from its annotation. Replies are cast to
 * WithholdingTaxCode or WithholdingTaxCodeParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.WithholdingTaxCode;
import com.sap.b1wf.interop.diapi.bo.WithholdingTaxCodeParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class WithholdingTaxCodesService extends DIService {
	public static int SERVICE_CODE = 178;

	@Command(200)
	public WithholdingTaxCode getByParams( WithholdingTaxCodeParams withholdingTaxCodeParams) {
		// Command 200 is paired with the operation name GetByParams here rather than Get.
		return (WithholdingTaxCode)super.invokeDiService("WithholdingTaxCodesService", "GetByParams", 200, withholdingTaxCodeParams);
	}

	@Command(201)
	public WithholdingTaxCodeParams add( WithholdingTaxCode withholdingTaxCode) {
		return (WithholdingTaxCodeParams)super.invokeDiService("WithholdingTaxCodesService", "Add", 201, withholdingTaxCode);
	}

	@Command(202)
	public void update( WithholdingTaxCode withholdingTaxCode) {
		super.invokeDiService("WithholdingTaxCodesService", "Update", 202, withholdingTaxCode);
	}

	@Command(203)
	public void remove( WithholdingTaxCodeParams withholdingTaxCodeParams) {
		// Remove is keyed by the params type; the number 203 must stay equal to the annotation.
		super.invokeDiService("WithholdingTaxCodesService", "Remove", 203, withholdingTaxCodeParams);
	}

}

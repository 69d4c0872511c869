/*
 * Carries only a payment-method code as an XML-mapped bean; its setter registers the
 * PaymentMethodCode element name with DIData before storing, the same name WizardPaymentMethod
 * uses.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WizardPaymentMethodParams")
public class WizardPaymentMethodParams extends DIData {
	
	public WizardPaymentMethodParams() {
		super();
	}

	@XStreamAlias("PaymentMethodCode")
	private String PaymentMethodCodeField;
	
	public String getPaymentMethodCode() {
		return this.PaymentMethodCodeField;
	}
	
	public void setPaymentMethodCode(String value) {
		this.registerChangedField("PaymentMethodCode");
		this.PaymentMethodCodeField = value;
	}
	
}

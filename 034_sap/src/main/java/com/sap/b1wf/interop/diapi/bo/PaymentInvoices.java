/*
 * A list of PaymentInvoice rows that XStream writes under a PaymentInvoices element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("PaymentInvoices")
public class PaymentInvoices extends ArrayList<PaymentInvoice> {
}

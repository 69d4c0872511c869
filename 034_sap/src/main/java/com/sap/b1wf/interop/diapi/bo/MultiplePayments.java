/*
 * Typed list of MultiplePayment lines, mapped by XStream to a MultiplePayments element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MultiplePayments")
public class MultiplePayments extends ArrayList<MultiplePayment> {	
}

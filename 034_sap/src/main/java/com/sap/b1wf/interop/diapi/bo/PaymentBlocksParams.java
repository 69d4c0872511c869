/*
 * Every child element becomes one PaymentBlockParams item, whatever it is called.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("PaymentBlocksParams")
public class PaymentBlocksParams extends ArrayList<PaymentBlockParams> {
}

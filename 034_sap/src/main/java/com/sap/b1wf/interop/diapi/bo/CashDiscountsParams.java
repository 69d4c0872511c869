/*
 * A plain list of CashDiscountParams under one XML alias, adding no behaviour of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CashDiscountsParams")
public class CashDiscountsParams extends ArrayList<CashDiscountParams> {
}

/*
 * Concrete list type that lets XStream map the BillOfExchangeTransDeposits element to deposit
 * objects.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BillOfExchangeTransDeposits")
public class BillOfExchangeTransDeposits extends ArrayList<BillOfExchangeTransDeposit>
{
}

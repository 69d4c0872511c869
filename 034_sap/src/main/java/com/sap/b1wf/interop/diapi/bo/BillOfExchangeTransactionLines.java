/*
 * Concrete list type that lets XStream map BillOfExchangeTransactionLines to line objects.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BillOfExchangeTransactionLines")
public class BillOfExchangeTransactionLines extends ArrayList<BillOfExchangeTransactionLine>
{
}

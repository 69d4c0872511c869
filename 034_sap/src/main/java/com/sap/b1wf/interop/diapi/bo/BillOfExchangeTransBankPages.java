/*
 * Concrete list type that lets XStream map the BillOfExchangeTransBankPages element to bank-page
 * objects.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BillOfExchangeTransBankPages")
public class BillOfExchangeTransBankPages extends ArrayList<BillOfExchangeTransBankPage>
{
}

/*
 * Typed list of inventory expense lines; XStream uses ServiceCallInventoryExpenses as its XML
 * element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallInventoryExpenses")
public class ServiceCallInventoryExpenses extends ArrayList<ServiceCallInventoryExpense> {
}

/*
 * List of ProductionOrdersSalesOrderLine entries, serialized by XStream under its class alias in
 * insertion order.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ProductionOrdersSalesOrderLines")
public class ProductionOrdersSalesOrderLines extends ArrayList<ProductionOrdersSalesOrderLine> {
}

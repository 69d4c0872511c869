/*
 * Ordered list of ProductionOrderLine objects that XStream writes under the ProductionOrderLines
 * alias, in list order.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ProductionOrderLines")
public class ProductionOrderLines extends ArrayList<ProductionOrderLine> {
}

/*
 * List of CashFlowLineItemParams under one XML alias, with no members beyond those of ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CashFlowLineItemsParams")
public class CashFlowLineItemsParams extends ArrayList<CashFlowLineItemParams> {
}

/*
 * Ordered list of CashFlowAssignment entries under one XML alias, with ArrayList behaviour
 * unchanged.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CashFlowAssignments")
public class CashFlowAssignments extends ArrayList<CashFlowAssignment> {
}

/*
 * A typed ArrayList of approval requests under its own XStream alias, with no added logic.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("StockTransfer_ApprovalRequests")
public class StockTransfer_ApprovalRequests extends ArrayList<StockTransfer_ApprovalRequest> {
}

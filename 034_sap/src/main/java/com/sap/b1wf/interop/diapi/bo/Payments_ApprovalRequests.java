/*
 * A list of Payments_ApprovalRequest objects that XStream writes under a Payments_ApprovalRequests
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("Payments_ApprovalRequests")
public class Payments_ApprovalRequests extends ArrayList<Payments_ApprovalRequest> {
}

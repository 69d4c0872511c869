/*
 * Plain ArrayList of Document_ApprovalRequest items, given the XML name Document_ApprovalRequests
 * for XStream; it adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("Document_ApprovalRequests")
public class Document_ApprovalRequests extends ArrayList<Document_ApprovalRequest> {

}

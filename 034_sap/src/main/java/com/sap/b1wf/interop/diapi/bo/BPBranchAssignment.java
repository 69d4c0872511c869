/*
 * List of BPBranchAssignmentItem entries, serialized by XStream as the BPBranchAssignment element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BPBranchAssignment")
public class BPBranchAssignment extends ArrayList<BPBranchAssignmentItem> {

}

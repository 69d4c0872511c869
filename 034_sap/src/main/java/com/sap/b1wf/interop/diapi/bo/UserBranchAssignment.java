/*
 * An XStream-aliased list of UserBranchAssignmentItem entries that adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("UserBranchAssignment")	
public class UserBranchAssignment extends ArrayList<UserBranchAssignmentItem>
{
}

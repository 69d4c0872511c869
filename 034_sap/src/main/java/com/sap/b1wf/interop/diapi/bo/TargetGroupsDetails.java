/*
 * A typed ArrayList of target group detail rows under its XStream alias, with no added behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("TargetGroupsDetails")
public class TargetGroupsDetails extends ArrayList<TargetGroupsDetail> {
}

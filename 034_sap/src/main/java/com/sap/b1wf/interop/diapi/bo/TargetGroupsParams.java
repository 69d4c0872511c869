/*
 * A typed ArrayList of TargetGroupParams under its own alias, adding nothing to ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("TargetGroupsParams")
public class TargetGroupsParams extends ArrayList<TargetGroupParams> {
}

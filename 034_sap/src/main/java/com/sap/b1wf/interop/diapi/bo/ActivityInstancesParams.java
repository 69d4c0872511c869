/*
 * A list of ActivityInstanceParams under the XStream alias ActivityInstancesParams. It has no
 * members of its own and no change registration.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ActivityInstancesParams")
public class ActivityInstancesParams extends ArrayList<ActivityInstanceParams> {

}

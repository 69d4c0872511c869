/*
 * List of ActivityParams entries, which XStream serializes as ActivitiesParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ActivitiesParams")
public class ActivitiesParams extends ArrayList<ActivityParams>{

}

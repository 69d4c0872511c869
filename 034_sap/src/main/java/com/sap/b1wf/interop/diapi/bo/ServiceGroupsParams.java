/*
 * Typed list of service group AbsEntry-and-code records, with the XML element name
 * ServiceGroupsParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceGroupsParams")
public class ServiceGroupsParams extends ArrayList<ServiceGroupParams> {

}

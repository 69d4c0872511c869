/*
 * Typed list of origin ID-and-name records, with the XML element name
 * ServiceCallOriginParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallOriginParamsCollection")
public class ServiceCallOriginParamsCollection extends ArrayList<ServiceCallOriginParams> {
}

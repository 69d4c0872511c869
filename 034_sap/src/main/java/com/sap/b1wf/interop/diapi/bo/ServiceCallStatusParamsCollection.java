/*
 * Typed list of status ID-and-name records, with the XML element name
 * ServiceCallStatusParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallStatusParamsCollection")
public class ServiceCallStatusParamsCollection extends ArrayList<ServiceCallStatusParams> {
}

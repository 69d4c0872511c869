/*
 * Typed list of solution status ID-and-name records, with the XML element name
 * ServiceCallSolutionStatusParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallSolutionStatusParamsCollection")
public class ServiceCallSolutionStatusParamsCollection extends ArrayList<ServiceCallSolutionStatusParams> {
}

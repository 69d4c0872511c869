/*
 * Typed list of problem type ID-and-name records, written by XStream as
 * ServiceCallProblemTypeParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallProblemTypeParamsCollection")
public class ServiceCallProblemTypeParamsCollection extends ArrayList<ServiceCallProblemTypeParams> {
}

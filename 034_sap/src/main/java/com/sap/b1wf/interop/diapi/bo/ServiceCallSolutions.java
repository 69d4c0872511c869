/*
 * Typed list of solution lines; XStream names its element ServiceCallSolutions.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallSolutions")
public class ServiceCallSolutions extends ArrayList<ServiceCallSolution> {
}

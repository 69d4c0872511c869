/*
 * Typed ArrayList of RetornoCodeParams aliased for XStream, with no behavior beyond ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("RetornoCodeParamsCollection")
@SuppressWarnings("serial")
public class RetornoCodeParamsCollection extends ArrayList<RetornoCodeParams> {

}

/*
 * Typed list of OccurenceCodeParams entries, mapped by XStream to an OccurenceCodeParamsCollection
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("OccurenceCodeParamsCollection")
public class OccurenceCodeParamsCollection extends ArrayList<OccurenceCodeParams> {	
}

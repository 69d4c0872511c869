/*
 * An XStream-aliased list of ReportInputParams that adds nothing to ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReportInputsParams")
public class ReportInputsParams extends ArrayList<ReportInputParams> {
	
}

/*
 * ArrayList of ReportTypeParams aliased as ReportTypesParams for XStream; it adds nothing else.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReportTypesParams")
@SuppressWarnings("serial")
public class ReportTypesParams extends ArrayList<ReportTypeParams> {

}

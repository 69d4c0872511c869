/*
 * ArrayList of ReportLayoutParams serialized under the ReportLayoutsParams element, with no added
 * behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReportLayoutsParams")
@SuppressWarnings("serial")
public class ReportLayoutsParams extends ArrayList<ReportLayoutParams> {

}

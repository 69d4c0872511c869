/*
 * Typed ArrayList of ReportLayoutPrintParams, aliased for XStream; it adds no behavior of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReportLayoutPrintParamsCollection")
@SuppressWarnings("serial")
public class ReportLayoutPrintParamsCollection extends ArrayList<ReportLayoutPrintParams> {

}

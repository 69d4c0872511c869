/*
 * A list of ReportLayoutItem objects that XStream writes under ReportLayoutItems.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReportLayoutItems")
public class ReportLayoutItems extends ArrayList<ReportLayoutItem> {
    
}

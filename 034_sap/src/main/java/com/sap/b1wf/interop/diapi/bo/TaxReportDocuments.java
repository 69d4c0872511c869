/*
 * An XStream-aliased ArrayList holding TaxReportDocument entries, with no behavior added.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("TaxReportDocuments")
public class TaxReportDocuments extends ArrayList<TaxReportDocument> {
}

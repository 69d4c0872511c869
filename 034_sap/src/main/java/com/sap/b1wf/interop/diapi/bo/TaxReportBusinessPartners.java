/*
 * Plain ArrayList of TaxReportBusinessPartner under an XStream alias; list edits bypass DIData
 * change tracking.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("TaxReportBusinessPartners")
public class TaxReportBusinessPartners extends ArrayList<TaxReportBusinessPartner> {
}

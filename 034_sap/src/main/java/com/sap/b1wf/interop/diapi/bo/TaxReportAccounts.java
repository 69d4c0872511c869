/*
 * An XStream-aliased list of TaxReportAccount; adding or removing items records no field changes.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("TaxReportAccounts")
public class TaxReportAccounts extends ArrayList<TaxReportAccount> {
}

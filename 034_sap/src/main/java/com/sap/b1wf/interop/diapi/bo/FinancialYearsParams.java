/*
 * A list of FinancialYearParams that XStream aliases as FinancialYearsParams, with no members of
 * its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("FinancialYearsParams")
public class FinancialYearsParams extends ArrayList<FinancialYearParams> {

}

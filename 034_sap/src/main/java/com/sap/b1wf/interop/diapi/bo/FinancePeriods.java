/*
 * An XStream-aliased ArrayList of FinancePeriod entries that adds no behaviour of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("FinancePeriods")
public class FinancePeriods extends ArrayList<FinancePeriod> {

}

/*
 * ArrayList of SalesForecastLine that SalesForecast holds; aliased for XStream, with no other
 * behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesForecastLines")
@SuppressWarnings("serial")
public class SalesForecastLines extends ArrayList<SalesForecastLine> {

}

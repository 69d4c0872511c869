/*
 * Holds an ordered list of cost lines that XStream maps under one XML element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LandedCost_CostLines")
public class LandedCost_CostLines extends ArrayList<LandedCost_CostLine> {
}

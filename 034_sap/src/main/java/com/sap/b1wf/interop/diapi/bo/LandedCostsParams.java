/*
 * An ordered, growable list of LandedCostParams entries that XStream reads and writes as
 * LandedCostsParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LandedCostsParams")
public class LandedCostsParams extends ArrayList<LandedCostParams> {

}

/*
 * Ordered list of ProfitCenterParams entries that XStream serializes under the ProfitCentersParams
 * alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ProfitCentersParams")
public class ProfitCentersParams extends ArrayList<ProfitCenterParams> {
}

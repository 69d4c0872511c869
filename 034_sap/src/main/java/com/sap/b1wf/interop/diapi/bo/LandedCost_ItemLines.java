/*
 * An ordered, growable list of item lines that XStream reads and writes as LandedCost_ItemLines.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LandedCost_ItemLines")
public class LandedCost_ItemLines extends ArrayList<LandedCost_ItemLine> {

}

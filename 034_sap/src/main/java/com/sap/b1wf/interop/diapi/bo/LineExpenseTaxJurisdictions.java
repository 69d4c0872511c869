/*
 * Plain ArrayList of LineExpenseTaxJurisdiction entries, aliased as LineExpenseTaxJurisdictions,
 * with no added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LineExpenseTaxJurisdictions")
public class LineExpenseTaxJurisdictions extends ArrayList<LineExpenseTaxJurisdiction> {
}

/*
 * Plain ArrayList of LineTaxJurisdiction entries, named LineTaxJurisdictions in XML, with no added
 * members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LineTaxJurisdictions")
public class LineTaxJurisdictions extends ArrayList<LineTaxJurisdiction> {
}

/*
 * Typed list of SalesOpportunitiesLine items, written by XStream under a SalesOpportunitiesLines
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunitiesLines")
public class SalesOpportunitiesLines extends ArrayList<SalesOpportunitiesLine> {
}

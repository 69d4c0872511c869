/*
 * Ordered, growable list of competition items, serialized under its own alias element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunitiesCompetition")
public class SalesOpportunitiesCompetition extends ArrayList<SalesOpportunitiesCompetitionItem>
{
}

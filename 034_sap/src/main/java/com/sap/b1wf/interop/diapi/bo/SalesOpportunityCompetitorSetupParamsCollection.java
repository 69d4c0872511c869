/*
 * Typed list of SalesOpportunityCompetitorSetupParams items, serialized under a
 * SalesOpportunityCompetitorSetupParamsCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunityCompetitorSetupParamsCollection")
public class SalesOpportunityCompetitorSetupParamsCollection extends ArrayList<SalesOpportunityCompetitorSetupParams> {
}

/*
 * Typed list of SalesOpportunityInterestSetupParams items, serialized under a
 * SalesOpportunityInterestSetupParamsCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunityInterestSetupParamsCollection")
public class SalesOpportunityInterestSetupParamsCollection extends ArrayList<SalesOpportunityInterestSetupParams> {
}

/*
 * Typed list of SalesOpportunityReasonSetupParams items, serialized under a
 * SalesOpportunityReasonSetupParamsCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunityReasonSetupParamsCollection")
public class SalesOpportunityReasonSetupParamsCollection extends ArrayList<SalesOpportunityReasonSetupParams> {
}

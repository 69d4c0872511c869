/*
 * Typed list of SalesOpportunitySourceSetupParams items, serialized under a
 * SalesOpportunitySourceSetupParamsCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunitySourceSetupParamsCollection")
public class SalesOpportunitySourceSetupParamsCollection extends ArrayList<SalesOpportunitySourceSetupParams> {
}

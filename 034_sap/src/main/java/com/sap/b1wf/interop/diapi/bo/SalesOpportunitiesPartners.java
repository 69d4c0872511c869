/*
 * Typed list of SalesOpportunitiesPartner items, serialized as a SalesOpportunitiesPartners
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunitiesPartners")
public class SalesOpportunitiesPartners extends ArrayList<SalesOpportunitiesPartner> {
}

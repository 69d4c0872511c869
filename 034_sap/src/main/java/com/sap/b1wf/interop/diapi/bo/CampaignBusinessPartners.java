/*
 * Ordered list of CampaignBusinessPartner rows, which Campaign stores and replaces as one value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CampaignBusinessPartners")
public class CampaignBusinessPartners extends ArrayList<CampaignBusinessPartner> {
}

/*
 * List of CampaignPartner rows, which Campaign holds and replaces whole.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CampaignPartners")
public class CampaignPartners extends ArrayList<CampaignPartner> {
}

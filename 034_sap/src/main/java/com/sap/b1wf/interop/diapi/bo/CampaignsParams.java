/*
 * List of CampaignParams entries, each a campaign number and name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CampaignsParams")
public class CampaignsParams extends ArrayList<CampaignParams> {
}

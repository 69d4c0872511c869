/*
 * List of CampaignItem rows that Campaign holds and replaces whole.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CampaignItems")
public class CampaignItems extends ArrayList<CampaignItem> {
}

/*
 * Campaign add, update, delete, get, list and cancel are wrapped as one-line delegations to
 * invokeDiService under "CampaignsService" with codes 200 to 206. Results are cast to each
 * method's declared type. The CampaignParams returned by add is the type that get, delete and
 * cancel accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Campaign;
import com.sap.b1wf.interop.diapi.bo.CampaignParams;
import com.sap.b1wf.interop.diapi.bo.CampaignsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CampaignsService extends DIService {
    public static int SERVICE_CODE = 1320000012;

    @Command(value=201)
    public  CampaignParams add(Campaign campaign) { 
        return (CampaignParams) super.invokeDiService("CampaignsService", "Add", 201, campaign);
    }

    @Command(value=202)
    public  void update(Campaign campaign) { 
    	super.invokeDiService("CampaignsService", "Update", 202, campaign);
    }

    @Command(value=203)
    public  void delete(CampaignParams campaignParams) { 
    	super.invokeDiService("CampaignsService", "Delete", 203, campaignParams);
    }

    @Command(value=200)
    public  Campaign get(CampaignParams campaignParams) { 
        return (Campaign) super.invokeDiService("CampaignsService", "Get", 200, campaignParams);
    }

    /**
     * Sends no payload, only the service name, operation name and code, and expects the plural
     * CampaignsParams rather than the singular CampaignParams.
     */
    @Command(value=206)
    public  CampaignsParams getList() { 
        return (CampaignsParams) super.invokeDiService("CampaignsService", "GetList", 206);
    }

    /**
     * Cancel and delete both take a CampaignParams and differ only in operation name and code, 205
     * against 203.
     */
    @Command(value=205)
    public  void cancel(CampaignParams campaignParams) { 
    	super.invokeDiService("CampaignsService", "Cancel", 205, campaignParams);
    }

}

/*
 * Cockpit get, add, update, delete and publish, plus three list queries, are wrapped as one-line
 * calls to invokeDiService under "CockpitsService". Each call sends a fixed command code from 200
 * to 210. add returns the CockpitParams type that getCockpit and deleteCockpit accept, while
 * update and publish take the full Cockpit. Every reply is cast to the declared type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Cockpit;
import com.sap.b1wf.interop.diapi.bo.CockpitParams;
import com.sap.b1wf.interop.diapi.bo.CockpitsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CockpitsService extends DIService {
    public static int SERVICE_CODE = 1210000000;

    @Command(value=200)
    public  Cockpit getCockpit(CockpitParams cockpitParams) { 
        return (Cockpit) super.invokeDiService("CockpitsService", "GetCockpit", 200, cockpitParams);
    }

    @Command(value=201)
    public  CockpitParams addCockpit(Cockpit cockpit) { 
        return (CockpitParams) super.invokeDiService("CockpitsService", "AddCockpit", 201, cockpit);
    }

    @Command(value=202)
    public  void updateCockpit(Cockpit cockpit) { 
    	super.invokeDiService("CockpitsService", "UpdateCockpit", 202, cockpit);
    }

    @Command(value=203)
    public  void deleteCockpit(CockpitParams cockpitParams) { 
    	super.invokeDiService("CockpitsService", "DeleteCockpit", 203, cockpitParams);
    }

    /**
     * The three list calls, 206, 209 and 210, all take no payload and return CockpitsParams, so
     * only the operation name and code tell them apart.
     */
    @Command(value=206)
    public  CockpitsParams getCockpitList() { 
        return (CockpitsParams) super.invokeDiService("CockpitsService", "GetCockpitList", 206);
    }

    /**
     * Publishing takes the whole Cockpit rather than a CockpitParams key, unlike delete.
     */
    @Command(value=208)
    public  void publishCockpit(Cockpit cockpit) { 
    	super.invokeDiService("CockpitsService", "PublishCockpit", 208, cockpit);
    }

    @Command(value=209)
    public  CockpitsParams getUserCockpitList() { 
        return (CockpitsParams) super.invokeDiService("CockpitsService", "GetUserCockpitList", 209);
    }

    @Command(value=210)
    public  CockpitsParams getTemplateCockpitList() { 
        return (CockpitsParams) super.invokeDiService("CockpitsService", "GetTemplateCockpitList", 210);
    }

}

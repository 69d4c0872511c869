/*
 * Keeps the ListenerCallback in a static field and exposes a static trigger, so callers can fire
 * it for a step URI without holding a listener instance. There are no group listeners: the group
 * methods do nothing and the criteria are null.
 */
package com.sap.b1i.xcl_ondn;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

public class OndnListener implements ActiveListenerHandler{
    private static Logger logger =  PackageLogger.getLogger ("com.sap.b1i.xcellerator");
    /**
     * Shared by all instances. afterCreate on any instance replaces it, and mustDestroy on any
     * instance clears it.
     */
    private static ListenerCallback lcb = null;
    public void afterCreate (AdapterProperties prp, ListenerCallback cb){
        lcb = cb;
    }
    
    public void mustDestroy (){
        lcb = null;    
    }

    public void createGroupListener(AdapterProperties prp) {}
    
    public void destroyGroupListener(AdapterProperties prp) {}
    
    public String[] getGroupListenerCriteria() {
        return null;
    }
    
    public static void trigger(IPOStepURI uri){
        try
        {
        // Passes both the URI object and its canonical form, built with flags true and false.
        lcb.trigger(uri,uri.getCanonicalURI(true,false));
        }catch (Throwable th){
            // Any Throwable is logged as a severe call stack and not rethrown, so trigger returns
            // normally even when the callback fails.
            logger.severe(XcelleratorException.getCallStack (th));
        }
        return;
    }
}

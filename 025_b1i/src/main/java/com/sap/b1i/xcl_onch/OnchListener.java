/*
 * A listener handler with no group listeners: the group methods do nothing and the criteria are
 * null. It only keeps the ListenerCallback from afterCreate.
 */
package com.sap.b1i.xcl_onch;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;

import java.util.logging.Logger;

public class OnchListener implements ActiveListenerHandler {
    private static Logger logger =  PackageLogger.getLogger ("com.sap.b1i.xcellerator");
    /**
     * Static, so every instance shares it. The latest afterCreate wins, and any mustDestroy clears
     * it for all instances.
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
}

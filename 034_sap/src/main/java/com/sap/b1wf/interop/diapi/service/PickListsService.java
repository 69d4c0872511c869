/*
 * Maps pick-list operations onto the DI API's PickListsService, forwarding each to the inherited
 * invokeDiService with the service name, an operation name, a command code and one argument. A
 * PickList is the full record and PickListParams is its key. Reads go through the key, while
 * update, close and updateReleasedAllocation take the whole PickList.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.PickList;
import com.sap.b1wf.interop.diapi.bo.PickListParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The PickListsService of the DI API.
 */
public class PickListsService extends DIService {
    public static int SERVICE_CODE = 156;
    
    @Command(value = 200)
    public PickList getByParams(PickListParams pickListParams) {
        return (com.sap.b1wf.interop.diapi.bo.PickList) super.invokeDiService("PickListsService",
                "GetByParams", 200, pickListParams);
    }
    
    @Command(value = 201)
    public PickListParams add(PickList pickList) {
        return (com.sap.b1wf.interop.diapi.bo.PickListParams) super.invokeDiService(
                "PickListsService", "Add", 201, pickList);
    }
    
    @Command(value = 202)
    public void update(PickList pickList) {
        super.invokeDiService("PickListsService", "Update", 202, pickList);
    }
    
    /**
     * Close takes a PickList rather than the params key, unlike close in OrdersService.
     */
    @Command(value = 204)
    public void close(PickList pickList) {
        super.invokeDiService("PickListsService", "Close", 204, pickList);
    }
    
    /**
     * Reads by key like getByParams, but through its own command code 211;
     * updateReleasedAllocation is the matching write with 212.
     */
    @Command(value = 211)
    public PickList getReleasedAllocation(PickListParams pickListParams) {
        return (com.sap.b1wf.interop.diapi.bo.PickList) super.invokeDiService("PickListsService",
                "GetReleasedAllocation", 211, pickListParams);
    }
    
    @Command(value = 212)
    public void updateReleasedAllocation(PickList pickList) {
        super.invokeDiService("PickListsService", "UpdateReleasedAllocation", 212, pickList);
    }
}

/*
 * Routes production-order operations to the DI API's ProductionOrdersService. Each method forwards
 * the service name, an operation name, a command code and a ProductionOrder or its
 * ProductionOrderParams key to the inherited invokeDiService. Add returns the key used by
 * getByParams, remove and cancel, while update resends the whole order.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ProductionOrder;
import com.sap.b1wf.interop.diapi.bo.ProductionOrderParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The ProductionOrdersService of the DI API.
 */
public class ProductionOrdersService extends DIService {
    /**
     * Static and shared by all instances, separate from the per-call command codes.
     */
    public static int SERVICE_CODE = 202;
    
    @Command(value = 201)
    public ProductionOrderParams add(ProductionOrder productionOrder) {
        return (com.sap.b1wf.interop.diapi.bo.ProductionOrderParams) super.invokeDiService(
                "ProductionOrdersService", "Add", 201, productionOrder);
    }
    
    @Command(value = 200)
    public ProductionOrder getByParams(ProductionOrderParams productionOrderParams) {
        return (com.sap.b1wf.interop.diapi.bo.ProductionOrder) super.invokeDiService(
                "ProductionOrdersService", "GetByParams", 200, productionOrderParams);
    }
    
    @Command(value = 202)
    public void update(ProductionOrder productionOrder) {
        super.invokeDiService("ProductionOrdersService", "Update", 202, productionOrder);
    }
    
    @Command(value = 203)
    public void remove(ProductionOrderParams productionOrderParams) {
        super.invokeDiService("ProductionOrdersService", "Remove", 203, productionOrderParams);
    }
    
    /**
     * Cancel uses code 205 and, like remove, discards the result of invokeDiService.
     */
    @Command(value = 205)
    public void cancel(ProductionOrderParams productionOrderParams) {
        super.invokeDiService("ProductionOrdersService", "Cancel", 205, productionOrderParams);
    }
}

/*
 * Forwards product-tree operations to the DI API's ProductTreesService via the inherited
 * invokeDiService. Each call passes the service name, an operation name and a command code with a
 * ProductTree or its ProductTreeParams key. There is no list operation; add returns the key that
 * getByParams and remove take back.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ProductTree;
import com.sap.b1wf.interop.diapi.bo.ProductTreeParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The ProductTreesService of the DI API.
 */
public class ProductTreesService extends DIService {
    public static int SERVICE_CODE = 66;
    
    @Command(value = 201)
    public ProductTreeParams add(ProductTree productTree) {
        // A null result passes the cast; another type raises ClassCastException.
        return (com.sap.b1wf.interop.diapi.bo.ProductTreeParams) super.invokeDiService(
                "ProductTreesService", "Add", 201, productTree);
    }
    
    @Command(value = 202)
    public void update(ProductTree productTree) {
        super.invokeDiService("ProductTreesService", "Update", 202, productTree);
    }
    
    @Command(value = 200)
    public ProductTree getByParams(ProductTreeParams productTreeParams) {
        return (com.sap.b1wf.interop.diapi.bo.ProductTree) super.invokeDiService(
                "ProductTreesService", "GetByParams", 200, productTreeParams);
    }
    
    /**
     * Remove discards the invokeDiService result, so a caller gets no confirmation object.
     */
    @Command(value = 203)
    public void remove(ProductTreeParams productTreeParams) {
        super.invokeDiService("ProductTreesService", "Remove", 203, productTreeParams);
    }
}

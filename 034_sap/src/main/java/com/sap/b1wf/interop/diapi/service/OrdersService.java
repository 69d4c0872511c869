/*
 * Drives sales-order operations of the DI API's OrdersService from Java, one method per operation.
 * Each method forwards the service name, operation name, command code and optional argument to the
 * inherited invokeDiService. Orders are passed as Document and identified by DocumentParams: add
 * returns the params, and getByParams, remove, close, cancel, reopen and
 * createCancellationDocument take them back. Several operations send no argument at all, and the
 * command codes here run up to 214, beyond the basic 200 to 206 range.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Document;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The OrdersService of the DI API.
 */
public class OrdersService extends DIService {
    public static int SERVICE_CODE = 17;
    
    @Command(value = 200)
    public Document getByParams(DocumentParams documentParams) {
        return (com.sap.b1wf.interop.diapi.bo.Document) super.invokeDiService("OrdersService",
                "GetByParams", 200, documentParams);
    }
    
    @Command(value = 201)
    public DocumentParams add(Document document) {
        return (com.sap.b1wf.interop.diapi.bo.DocumentParams) super.invokeDiService("OrdersService",
                "Add", 201, document);
    }
    
    @Command(value = 202)
    public void update(Document document) {
        super.invokeDiService("OrdersService", "Update", 202, document);
    }
    
    @Command(value = 203)
    public void remove(DocumentParams documentParams) {
        super.invokeDiService("OrdersService", "Remove", 203, documentParams);
    }
    
    @Command(value = 204)
    public void close(DocumentParams documentParams) {
        super.invokeDiService("OrdersService", "Close", 204, documentParams);
    }
    
    @Command(value = 205)
    public void cancel(DocumentParams documentParams) {
        super.invokeDiService("OrdersService", "Cancel", 205, documentParams);
    }
    
    @Command(value = 207)
    public void reopen(DocumentParams documentParams) {
        super.invokeDiService("OrdersService", "Reopen", 207, documentParams);
    }
    
    /**
     * Called with only the command code 210; no document or key is passed by this call.
     */
    @Command(value = 210)
    public void saveDraftToDocument() {
        super.invokeDiService("OrdersService", "SaveDraftToDocument", 210);
    }
    
    /**
     * Takes no argument but still returns a Document, cast from the invokeDiService result.
     */
    @Command(value = 211)
    public Document getApprovalTemplates() {
        return (com.sap.b1wf.interop.diapi.bo.Document) super.invokeDiService("OrdersService",
                "GetApprovalTemplates", 211);
    }
    
    @Command(value = 212)
    public void updateFromXML(Document document) {
        super.invokeDiService("OrdersService", "UpdateFromXML", 212, document);
    }
    
    /**
     * Unlike update, this returns a Document obtained from the call rather than discarding the
     * result.
     */
    @Command(value = 208)
    public Document preview(Document document) {
        return (com.sap.b1wf.interop.diapi.bo.Document) super.invokeDiService("OrdersService",
                "Preview", 208, document);
    }
    
    @Command(value = 214)
    public void handleApprovalRequest() {
        super.invokeDiService("OrdersService", "HandleApprovalRequest", 214);
    }
    
    /**
     * Keyed by DocumentParams like cancel, but returns the resulting Document instead of
     * discarding it.
     */
    @Command(value = 213)
    public Document createCancellationDocument(DocumentParams documentParams) {
        return (com.sap.b1wf.interop.diapi.bo.Document) super.invokeDiService("OrdersService",
                "CreateCancellationDocument", 213, documentParams);
    }
}

/*
 * Routes AssetDocument operations to "AssetRetirementService" through invokeDiService, using the
 * same command codes as the other asset document services: 200 get, 201 add, 202 update, 203
 * delete, 205 cancel and 206 getList. Methods that read or create data cast the reply to
 * AssetDocument, AssetDocumentParams or AssetDocumentParamsCollection. The void methods ignore the
 * reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetDocument;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParams;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetRetirementService extends DIService { 

	public static int SERVICE_CODE = 1470000094;

     @Command(200)
     public AssetDocument get(AssetDocumentParams assetDocumentParams){

	  return (AssetDocument) super.invokeDiService("AssetRetirementService", "Get" , 200, assetDocumentParams);
     }

     @Command(201)
     public AssetDocumentParams add(AssetDocument assetDocument){

	  // The returned AssetDocumentParams has the same type that get, delete and cancel expect, so
	  // it can be passed straight back to them.
	  return (AssetDocumentParams) super.invokeDiService("AssetRetirementService", "Add" , 201, assetDocument);
     }

     @Command(202)
     public void update(AssetDocument assetDocument){

	 super.invokeDiService("AssetRetirementService", "Update" , 202, assetDocument);

	
     }

     @Command(203)
     public void delete(AssetDocumentParams assetDocumentParams){

	 super.invokeDiService("AssetRetirementService", "Delete" , 203, assetDocumentParams);

	
     }

     @Command(205)
     public void cancel(AssetDocumentParams assetDocumentParams){

	 super.invokeDiService("AssetRetirementService", "Cancel" , 205, assetDocumentParams);

	
     }

     @Command(206)
     public AssetDocumentParamsCollection getList(){

	  // No filter is sent, so the list request consists only of the names and code 206.
	  return (AssetDocumentParamsCollection) super.invokeDiService("AssetRetirementService", "GetList" , 206);
     }

}

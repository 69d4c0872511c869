/*
 * Sends AssetDocument requests to "AssetTransferService". Each typed method supplies the operation
 * name and command code, and the inherited invokeDiService does the call. Keys travel as
 * AssetDocumentParams, and full documents travel for add and update. Apart from the service name
 * string, the methods match those of the retirement and manual depreciation wrappers.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetDocument;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParams;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetTransferService extends DIService { 

	public static int SERVICE_CODE = 1470000090;

     @Command(200)
     public AssetDocument get(AssetDocumentParams assetDocumentParams){

	  // A null reply passes through the cast and is returned as null, while a reply of another
	  // type makes the cast throw ClassCastException.
	  return (AssetDocument) super.invokeDiService("AssetTransferService", "Get" , 200, assetDocumentParams);
     }

     @Command(201)
     public AssetDocumentParams add(AssetDocument assetDocument){

	  return (AssetDocumentParams) super.invokeDiService("AssetTransferService", "Add" , 201, assetDocument);
     }

     @Command(202)
     public void update(AssetDocument assetDocument){

	 super.invokeDiService("AssetTransferService", "Update" , 202, assetDocument);

	
     }

     @Command(203)
     public void delete(AssetDocumentParams assetDocumentParams){

	 super.invokeDiService("AssetTransferService", "Delete" , 203, assetDocumentParams);

	
     }

     @Command(205)
     public void cancel(AssetDocumentParams assetDocumentParams){

	 // Code 205 with "Cancel" is sent in the same way as delete, and nothing is returned.
	 super.invokeDiService("AssetTransferService", "Cancel" , 205, assetDocumentParams);

	
     }

     @Command(206)
     public AssetDocumentParamsCollection getList(){

	  return (AssetDocumentParamsCollection) super.invokeDiService("AssetTransferService", "GetList" , 206);
     }

}

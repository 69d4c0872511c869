/*
 * Wraps "AssetManualDepreciationService", whose records are AssetDocument objects keyed by
 * AssetDocumentParams. Each method passes the service name, an operation name and a command code
 * to invokeDiService and casts the result where there is one. Besides the usual get, add, update,
 * delete and getList, this service also has cancel, under code 205. The same document and key
 * types are shared with the retirement and transfer services, and only the service name string
 * tells the calls apart.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetDocument;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParams;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetManualDepreciationService extends DIService { 

	public static int SERVICE_CODE = 1470000075;

     @Command(200)
     public AssetDocument get(AssetDocumentParams assetDocumentParams){

	  return (AssetDocument) super.invokeDiService("AssetManualDepreciationService", "Get" , 200, assetDocumentParams);
     }

     @Command(201)
     public AssetDocumentParams add(AssetDocument assetDocument){

	  // The object is sent unchanged as the Add payload under code 201.
	  return (AssetDocumentParams) super.invokeDiService("AssetManualDepreciationService", "Add" , 201, assetDocument);
     }

     @Command(202)
     public void update(AssetDocument assetDocument){

	 super.invokeDiService("AssetManualDepreciationService", "Update" , 202, assetDocument);

	
     }

     @Command(203)
     public void delete(AssetDocumentParams assetDocumentParams){

	 super.invokeDiService("AssetManualDepreciationService", "Delete" , 203, assetDocumentParams);

	
     }

     /**
      * cancel and delete both take the same key type but send different operation names and codes,
      * 205 and 203, so which one runs depends only on the method chosen. Both discard whatever
      * invokeDiService returns.
      */
     @Command(205)
     public void cancel(AssetDocumentParams assetDocumentParams){

	 super.invokeDiService("AssetManualDepreciationService", "Cancel" , 205, assetDocumentParams);

	
     }

     @Command(206)
     public AssetDocumentParamsCollection getList(){

	  return (AssetDocumentParamsCollection) super.invokeDiService("AssetManualDepreciationService", "GetList" , 206);
     }

}

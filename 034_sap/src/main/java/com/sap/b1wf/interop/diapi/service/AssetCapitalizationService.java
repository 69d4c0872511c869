/*
 * Has the same shape as the credit memo service: get, add, update, delete, cancel and list of
 * AssetDocument records through invokeDiService, numbered 200 to 203, 205 and 206. The literal
 * "AssetCapitalizationService" is the only argument that differs from the credit memo calls, so
 * copying a method between the two classes means changing that string too.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetDocument;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParams;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetCapitalizationService extends DIService{

	public static int SERVICE_CODE = 1470000049;
	
	@Command(value=200)
	public AssetDocument get(AssetDocumentParams assetDocumentParams){
		return (AssetDocument) super.invokeDiService("AssetCapitalizationService", "Get", 200, assetDocumentParams);
	}
	
	
	@Command(value=201)
	public AssetDocumentParams add(AssetDocument assetDocument){
		return (AssetDocumentParams) super.invokeDiService("AssetCapitalizationService", "Add", 201, assetDocument);
	}
	
	@Command(value=202)
	public void update(AssetDocument assetDocument){
		super.invokeDiService("AssetCapitalizationService", "Update", 202, assetDocument);
	}
	
	
	@Command(value=203)
	public void delete(AssetDocumentParams assetDocumentParams){
		super.invokeDiService("AssetCapitalizationService", "Delete", 203, assetDocumentParams);
	}
	
	@Command(value=205)
	public void cancel(AssetDocumentParams assetDocumentParams){
		super.invokeDiService("AssetCapitalizationService", "Cancel", 205, assetDocumentParams);
	}
	
	@Command(value=206)
	public AssetDocumentParamsCollection getList(){
		// List takes no filter and casts the reply to AssetDocumentParamsCollection. A reply of
		// any other type makes the cast throw ClassCastException.
		return (AssetDocumentParamsCollection) super.invokeDiService("AssetCapitalizationService", "GetList", 206);
	}
}

/*
 * Drives asset capitalization credit memo documents through invokeDiService, with get, add,
 * update, delete, cancel and list on commands 200 to 203, 205 and 206. Apart from the service name
 * string, the methods and numbers match AssetCapitalizationService, and both classes use the
 * AssetDocument types.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetDocument;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParams;
import com.sap.b1wf.interop.diapi.bo.AssetDocumentParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetCapitalizationCreditMemoService extends DIService{

	/**
	 * This code differs from AssetCapitalizationService's, although both classes handle
	 * AssetDocument.
	 */
	public static int SERVICE_CODE = 1470000060;
	
	@Command(value=200)
	public AssetDocument get(AssetDocumentParams assetDocumentParams){
		return (AssetDocument) super.invokeDiService("AssetCapitalizationCreditMemoService", "Get", 200, assetDocumentParams);
	}
	
	
	@Command(value=201)
	public AssetDocumentParams add(AssetDocument assetDocument){
		return (AssetDocumentParams) super.invokeDiService("AssetCapitalizationCreditMemoService", "Add", 201, assetDocument);
	}
	
	@Command(value=202)
	public void update(AssetDocument assetDocument){
		super.invokeDiService("AssetCapitalizationCreditMemoService", "Update", 202, assetDocument);
	}
	
	
	@Command(value=203)
	public void delete(AssetDocumentParams assetDocumentParams){
		super.invokeDiService("AssetCapitalizationCreditMemoService", "Delete", 203, assetDocumentParams);
	}
	
	/**
	 * Cancel and delete both take only the params key and return nothing. They differ only in
	 * operation name and command, 205 versus 203.
	 */
	@Command(value=205)
	public void cancel(AssetDocumentParams assetDocumentParams){
		super.invokeDiService("AssetCapitalizationCreditMemoService", "Cancel", 205, assetDocumentParams);
	}
	
	@Command(value=206)
	public AssetDocumentParamsCollection getList(){
		return (AssetDocumentParamsCollection) super.invokeDiService("AssetCapitalizationCreditMemoService", "GetList", 206);
	}
}
